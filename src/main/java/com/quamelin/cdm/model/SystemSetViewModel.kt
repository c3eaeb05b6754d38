/*
 * Loads grouped system settings into a LiveData and sends toggle changes back to the repository.
 * getSystemSetting fetches once while nothing is held, and it raises the inherited loadingIndicate
 * flag until either callback clears it. modifySetting then edits the cached SystemItem objects in
 * place, which works because their fields are var. It matches items by id across all sections.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class SystemSetViewModel : BaseViewModel() {


    data class SystemItem(
        @SerializedName("id") var id: String? = "",
        @SerializedName("title") var title: String? = "",
        @SerializedName("is_open") var isOpen: Boolean = false
    )

    data class SystemSetting(
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("values")
        val values: List<SystemItem>?
    )

    private var mutableLiveData: MutableLiveData<List<SystemSetting>> =
        MutableLiveData<List<SystemSetting>>()

    /**
     * Calls made before the first response arrives each start another request.
     */
    fun getSystemSetting(): MutableLiveData<List<SystemSetting>> {
        if (mutableLiveData.value == null) {
            loadSystemSetting()
        }
        return mutableLiveData
    }

    private fun loadSystemSetting() {
        loadingIndicate.value = true
        CdmRep.getInstance().getSystemSetting(object : ResultCallback<List<SystemSetting>>() {
            override fun onResponse(response: List<SystemSetting>) {
                loadingIndicate.value = false
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }
        })
    }

    fun modifySetting(id: String, isOpen: Boolean) {
        // The map keys match the id and is_open JSON keys of SystemItem. A success stores the new
        // state in the cached settings list; a failure restores the item's previous state.
        CdmRep.getInstance().modifySystem(mapOf("id" to id, "is_open" to isOpen), object : ResultCallback<JsonElement>() {
            override fun onResponse(response: JsonElement) {
                // Only the held objects change, and the LiveData value is not reassigned, so
                // observers receive no update on success.
                mutableLiveData.value?.forEach { setting ->
                    setting.values?.filter { it.id == id }?.forEach { it.isOpen = isOpen }
                }
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
                // The restore assumes the item was in the opposite state before the request.
                mutableLiveData.value?.forEach { setting ->
                    setting.values?.filter { it.id == id }?.forEach { it.isOpen = !isOpen }
                }
                // Reassigning the same list makes LiveData dispatch it again, so observers redraw
                // the restored toggle.
                mutableLiveData.value = mutableLiveData.value
            }
        })
    }
}
