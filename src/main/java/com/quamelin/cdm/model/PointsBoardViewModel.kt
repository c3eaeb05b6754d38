/*
 * Fetches the points board from CdmRep and publishes it through LiveData for the UI. The first
 * getPointsBoard call starts a load with the loading indicator shown, and later calls return the
 * same holder without fetching again. loadPointsBoard can also be called directly to refresh. Both
 * callback branches clear loadingIndicate. A success replaces the published value, while a failure
 * shows the error text in a short toast and keeps the previous value.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class PointsBoardViewModel : BaseViewModel() {

    /**
     * Not every parameter has a default, so Gson cannot use these defaults and leaves absent
     * fields null.
     */
    data class PointsExchange(
        @SerializedName("health_points") val healthPoints: String? = "",
        @SerializedName("onsite_exchange") val onsiteStatus: OpenStatus?,
        @SerializedName("online_exchange") val onlineStatus: OpenStatus?,
        @SerializedName("exchange_record_link") val exchangeRecordLink: String? = "",
        @SerializedName("exchange_ranking_list") val exchangeRankingList: List<PointsProduct>?
    )

    data class PointsProduct(
        @SerializedName("icon") val icon: String? = "",
        @SerializedName("price") val price: String? = "",
        @SerializedName("title") val title: String? = "",
        @SerializedName("subtitle") val subtitle: String? = "",
        @SerializedName("detail_link") val detailLink: String? = "",
        @SerializedName("exchange_link") val exchangeLink: String? = ""

    )

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use, and
     * an absent color or bg_color keeps these fallbacks.
     */
    data class OpenStatus(
        @SerializedName("link") val link: String? = "",
        @SerializedName("title") val title: String? = "",
        @SerializedName("color") val color: String? = "#FFFFFF",
        @SerializedName("bg_color") val bgColor: String? = "#B5C3C8"
    )

    private var mutableLiveData = MutableLiveData<PointsExchange>()

    fun getPointsBoard(): MutableLiveData<PointsExchange> {
        /**
         * A null value means no response has arrived yet, so calling again after a failed load
         * retries it.
         */
        if(mutableLiveData.value == null){
            loadPointsBoard(true)
        }
        return mutableLiveData
    }

    fun loadPointsBoard(isShowLoading : Boolean) {
        // Passing false allows a silent refresh, but the callbacks reset the indicator to false
        // either way.
        loadingIndicate.value = isShowLoading
        CdmRep.getInstance().getPointsBoard(object : ResultCallback<PointsExchange>() {
            override fun onResponse(response: PointsExchange) {
                loadingIndicate.value = false
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }
        })
    }
}
