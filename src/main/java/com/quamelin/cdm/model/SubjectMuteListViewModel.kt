/*
 * Fetches the subject list for a bag id from the repository and holds it in a LiveData that
 * screens observe. The nested data classes mirror the JSON payload: an optional menu entry, banner
 * items that give image URLs to the banner widget, and time-stamped groups of HealthEduFile
 * entries. getMutableLiveData starts a fetch only while nothing is held, but
 * loadSubjectMuteListInfo always fetches. A failed fetch shows a toast and keeps the previous
 * value.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.entity.HealthEduFile
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.widget.banner.BaseBanner
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class SubjectMuteListViewModel:BaseViewModel() {

    private val mutableLiveData :MutableLiveData<SubjectInfo> = MutableLiveData<SubjectInfo>()


    /**
     * Once a value is stored, a different bagId is ignored. Calls made before the first response
     * arrives each start another request.
     */
    fun getMutableLiveData(bagId:String) : MutableLiveData<SubjectInfo> {
        if (mutableLiveData.value == null){
            loadSubjectMuteListInfo(bagId)
        }
        return mutableLiveData
    }

    fun loadSubjectMuteListInfo(bagId: String) {
        CdmRep.getInstance().getHealthSubjectMuteList(bagId,object : ResultCallback<SubjectInfo>(){
            override fun onResponse(response: SubjectInfo) {
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }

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
    ):BaseBanner {
        /**
         * A null URL becomes an empty string because the interface returns a non-null String.
         */
        override fun imageUrl(): String {
            return imageUrl ?: ""
        }
    }

    data class SubjectInfo(
        @SerializedName("right_item")
        val menuInfo: MenuInfo?,
        @SerializedName("banner")
        val bannerList: List<BannerItem>?,
        @SerializedName("list")
        val subjectList: List<MuteSubject>?
    )

    data class MuteSubject(
        @SerializedName("time")
        val time: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("list")
        val subjectList: List<HealthEduFile>?
    )
}
