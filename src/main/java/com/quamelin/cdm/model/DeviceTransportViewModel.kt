/*
 * Fetches the transport page's content through HmpRep and keeps it in one LiveData for observers.
 * A caller asks for the LiveData, which starts a request only while no value is held. The callback
 * then either publishes the parsed TransportInfo or shows a toast with the error. The nested data
 * classes map JSON keys through @SerializedName, and every field is nullable, so any section may
 * be absent.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.entity.HealthEduFile
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.widget.banner.BaseBanner
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class DeviceTransportViewModel : BaseViewModel() {
    /**
     * Stays null until the first successful response, because failures never write to it.
     */
    private val mutableLiveData = MutableLiveData<TransportInfo>()

    /**
     * Each call made while the value is still null starts a new request, so a failed load is
     * retried on the next call.
     */
    fun getMutableLiveData(): MutableLiveData<TransportInfo> {
        if (mutableLiveData.value == null) {
            loadTransportInfo()
        }
        return mutableLiveData
    }

    private fun loadTransportInfo() {
        HmpRep.getTransportInfo(object : ResultCallback<TransportInfo>() {
            override fun onResponse(response: TransportInfo) {
                mutableLiveData.value = response
            }

            // Only shows the message, so the LiveData stays null and observers get no update.
            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }

    data class TransportInfo(
        @SerializedName("head")
        val headInfo: HeadInfo?,
        @SerializedName("more")
        val moreInfo: MoreInfo?,
        @SerializedName("video")
        val video: VideoInfo?,
        @SerializedName("right_item")
        val menuInfo: MenuInfo?,
        @SerializedName("banner")
        val bannerList: List<BannerItem>?
    )

    data class HeadInfo(
        @SerializedName("title")
        val title: String?,
        @SerializedName("left_title")
        val leftTitle: String?,
        @SerializedName("right_title")
        val rightTitle: String?
    )

    data class MenuInfo(
        @SerializedName("link")
        val link: String?,
        @SerializedName("title")
        val title: String?
    )

    data class BannerItem(
        @SerializedName("link")
        val link: String?,
        @SerializedName("image_url")
        val imageUrl: String?
    ) : BaseBanner {
        /**
         * Gives the banner widget an empty string for a missing image URL, because the interface
         * returns a non-null String.
         */
        override fun imageUrl(): String {
            return imageUrl ?: ""
        }
    }

    data class VideoInfo(
        @SerializedName("tips")
        val tips: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("play_url")
        val playUrl: String?,
        @SerializedName("play_icon")
        val playIcon: String?
    )

    data class MoreInfo(
        @SerializedName("tips")
        val tips: String?,
        @SerializedName("list")
        val list: List<HealthEduFile>?
    )
}
