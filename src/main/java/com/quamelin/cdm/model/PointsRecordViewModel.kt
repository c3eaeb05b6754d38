/*
 * Fetches the user's points summary through CdmRep and keeps it in a LiveData for observers.
 * getPointsRecord returns the same LiveData every time and starts a request only while it holds no
 * value, so the first observer triggers the load. loadPointsRecord can be called again to refresh,
 * for example with isShowLoading false for a silent reload. The nested data classes map the
 * response's JSON keys.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class PointsRecordViewModel : BaseViewModel() {

    private var mutableLiveData = MutableLiveData<TodayPoints>()
    fun getPointsRecord(): MutableLiveData<TodayPoints> {
        if (mutableLiveData.value == null) {
            loadPointsRecord(true)
        }
        return mutableLiveData
    }

    fun loadPointsRecord(isShowLoading: Boolean) {
        // Both callbacks reset loadingIndicate and use setValue, so they must be delivered on the
        // main thread.
        loadingIndicate.value = isShowLoading
        CdmRep.getInstance().getPointsRecord(object : ResultCallback<TodayPoints>() {
            override fun onResponse(response: TodayPoints) {
                loadingIndicate.value = false
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                // A failed request leaves the previous summary in place and only shows the error
                // text.
                Toaster.showShort(errorInfo)
            }
        })
    }

    data class PointsItem(
        @SerializedName("score")
        val score: String? = "",
        @SerializedName("limit")
        val limit: String? = "",
        @SerializedName("time")
        val time: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("subtitle")
        val subtitle: String? = "",
        @SerializedName("progress")
        val progress: String? = ""
    )

    data class TodayPoints(
        @SerializedName("total")
        val total: String? = "",
        @SerializedName("today_obtained")
        val todayObtained: String? = "",
        @SerializedName("rules_redirect")
        val rulesRedirect: String? = "",
        @SerializedName("details_redirect")
        val detailsRedirect: String? = "",
        @SerializedName("exchange_redirect")
        val exchangeRedirect: String? = "",
        @SerializedName("today_details")
        val todayDetails: List<PointsItem>?
    )
}
