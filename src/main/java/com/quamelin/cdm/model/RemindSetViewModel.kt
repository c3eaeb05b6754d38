/*
 * Keeps the reminder settings list for a screen and sends changes to single reminders.
 * getRemindSetting hands out the same LiveData every time and starts a repository load only while
 * it holds no value; the load's success callback fills it. Both modifyRemind overloads send one
 * reminder id with either an on/off status or an hour and minute. Success posts nothing, while
 * failure shows a toast and reloads the full list, which replaces the LiveData value with the
 * server's list.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class RemindSetViewModel : BaseViewModel() {
    private var mutableLiveData = MutableLiveData<List<RemindSetting>>()
    fun getRemindSetting(): MutableLiveData<List<RemindSetting>> {
        // A failed load leaves the value null, so the next call retries, and calls made before a
        // response arrives each start another request.
        if (null == mutableLiveData.value) {
            loadRemindSetting()
        }
        return mutableLiveData
    }

    //加载通知设置
    private fun loadRemindSetting() {
        CdmRep.getInstance().getRemindSetting(object : ResultCallback<List<RemindSetting>>() {
            override fun onResponse(response: List<RemindSetting>) {
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }

    //修改提醒的打开状态
    fun modifyRemind(id: String, status: Boolean) {
        CdmRep.getInstance().modifyRemind(mapOf("id" to id, "status" to status),
            object : ResultCallback<JsonElement>() {
                // Success leaves mutableLiveData untouched, so no observer is notified.
                override fun onResponse(response: JsonElement) {

                }

                override fun onFailure(errorInfo: String) {
                    Toaster.showShort(errorInfo)
                    loadRemindSetting()
                }
            })
    }

    //修改提醒时间
    fun modifyRemind(id: String, hour: String, minute: String) {
        CdmRep.getInstance()
            .modifyRemind(mapOf("id" to id, "hour" to hour, "minute" to minute),
                object : ResultCallback<JsonElement>() {
                    override fun onResponse(response: JsonElement) {

                    }

                    override fun onFailure(errorInfo: String) {
                        Toaster.showShort(errorInfo)
                        loadRemindSetting()
                    }
                })
    }

    /**
     * Every parameter has a default, so Kotlin also generates a no-arg constructor and keys absent
     * from the JSON keep these defaults; isOn and click_Switch map to differently named
     * properties.
     */
    data class RemindValue(
        @SerializedName("isOn") var isOpen: Boolean = false,
        @SerializedName("id") val id: String = "",
        @SerializedName("title") var title: String? = "",
        @SerializedName("subtitle") val subtitle: String? = "",
        @SerializedName("click") val click: String? = "",
        @SerializedName("click_Switch") val clickSwitch: String? = ""
    )

    /**
     * One titled group of reminders, where values holds its entries.
     */
    data class RemindSetting(
        @SerializedName("title") val title: String? = "",
        @SerializedName("values") val values: List<RemindValue>? = emptyList(),
    )
}
