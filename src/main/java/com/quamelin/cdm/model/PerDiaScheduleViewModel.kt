/*
 * Fetches a daily schedule from the network repository and publishes it to observers through
 * LiveData, alongside a loading flag. Calling loadPerDiaSchedule sets the flag and hands one
 * shared callback to CdmRep. That callback clears the flag and posts either the parsed response or
 * null. The nested data classes mirror the JSON payload through Gson field names, and the last and
 * history weeks reuse the ThisWeek shape.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

/**
 *   desc   : 日程表
 */
class PerDiaScheduleViewModel : BaseViewModel() {

    /**
     * Holds the latest schedule, where null means the last request failed, so observers must
     * handle a null value.
     */
    val mutableLiveData = MutableLiveData<PerDiaSchedule>()

    /**
     * Passing false still writes false, so any indicator left over from an earlier call is hidden
     * at once.
     */
    fun loadPerDiaSchedule(isShowLoading: Boolean = false) {
        loadingIndicate.value = isShowLoading
        CdmRep.getInstance().getPerDiaSchedule(resultCallback)
    }

    /**
     * Created when the view model is constructed and reused for every load; both branches assign
     * value directly, which LiveData only allows on the main thread.
     */
    private val resultCallback = object : ResultCallback<PerDiaSchedule>() {
        override fun onResponse(response: PerDiaSchedule) {
            loadingIndicate.value = false
            mutableLiveData.value = response
        }

        override fun onFailure(errorInfo: String) {
            loadingIndicate.value = false
            mutableLiveData.value = null
            Toaster.showShort(errorInfo)
        }
    }


    data class PerDiaSchedule(
        @SerializedName("plan") val plan: Plan?,
        @SerializedName(value = "this_week") val thisWeek: ThisWeek?,
        @SerializedName(value = "last_week") val lastWeek: ThisWeek?,
        @SerializedName(value = "history_week") val historyWeek: HistoryWeek?,
        @SerializedName(value = "bottom_button") val bottomButton: BottomButton?
    )

    data class BottomButton(
        @SerializedName(value = "left") val left: Button?,
        @SerializedName(value = "right") val right: Button?
    )

    data class HistoryWeek(
        @SerializedName("groups") val groups: List<ThisWeek>?,
        @SerializedName(value = "title") val title: String?
    )

    /**
     * total and current are non-null Int, so Gson leaves them 0 when the keys are absent.
     */
    data class Plan(
        @SerializedName(value = "title") val title: String?,
        @SerializedName(value = "total") val total: Int,
        @SerializedName(value = "current") val current: Int
    )

    data class Button(
        @SerializedName(value = "background_color") val backgroundColor: String?,
        @SerializedName(value = "text_color") val textColor: String?,
        @SerializedName(value = "title") val title: String?,
        @SerializedName(value = "link") val link: String?
    )

    /**
     * Also used for last_week and for each history group, so every weekly block shares this shape.
     */
    data class ThisWeek(
        @SerializedName(value = "head") val head: Head?,
        @SerializedName(value = "title") val title: String?,
        @SerializedName(value = "weekly_summary") val summary: Summary?,
        @SerializedName(value = "values") val values: List<Value>?
    )

    data class Value(
        @SerializedName(value = "background_color") val backgroundColor: String?,
        @SerializedName(value = "day") val day: String?,
        @SerializedName(value = "link") val link: String?,
        @SerializedName(value = "record_count") val recordCount: Int?,
        @SerializedName(value = "right_icon") val rightIcon: String?,
        @SerializedName(value = "time") val time: String?,
        @SerializedName(value = "tips") val tips: String?
    )

    data class Head(
        @SerializedName(value = "subtitle") val subtitle: String?,
        @SerializedName(value = "title") val title: String?
    )

    data class Summary(
        @SerializedName(value = "end") val end: String?,
        @SerializedName(value = "start") val start: String?,
        @SerializedName(value = "title") val title: String?,
        @SerializedName(value = "link") val link: String?
    )
}
