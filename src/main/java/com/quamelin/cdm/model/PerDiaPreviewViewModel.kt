/*
 * Fetches a preview for one record date through CdmRep and publishes it to observers through
 * LiveData, switching the inherited loading flag around the request. loadPerDiaPreview sets the
 * flag and passes one shared callback to the repository. That callback clears the flag and posts
 * either the parsed PerDiaPreview, or null plus a toast on failure. The nested data classes mirror
 * the JSON layout by Gson field names, and every field is nullable.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class PerDiaPreviewViewModel : BaseViewModel() {

    val mutableLiveData = MutableLiveData<PerDiaPreview>()

    /**
     * isShowLoading defaults to false, so callers that leave it out actively clear the loading
     * flag rather than leaving its value unchanged.
     */
    fun loadPerDiaPreview(recordDate: String, isShowLoading: Boolean = false) {
        loadingIndicate.value = isShowLoading
        CdmRep.getInstance().getPerDiaPreview(recordDate, resultCallback)
    }

    /**
     * Built once at construction and reused for every load, so overlapping requests all post into
     * the same LiveData.
     */
    private val resultCallback: ResultCallback<PerDiaPreview> =
        object : ResultCallback<PerDiaPreview>() {
            override fun onResponse(response: PerDiaPreview) {
                loadingIndicate.value = false
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                // Posting null on failure means observers must treat a null value as a failed
                // load.
                mutableLiveData.value = null
                Toaster.showShort(errorInfo)
            }
        }

    data class PerDiaPreview(
        @SerializedName("bottom_button")
        val bottomButton: BottomButton?,
        @SerializedName("list")
        val list: List<ListInfo>?
    )

    data class BottomButton(
        @SerializedName("link")
        val link: String?,
        @SerializedName("title")
        val title: String?
    )

    data class ListInfo(
        @SerializedName("group")
        val group: List<Group>?,
        @SerializedName("title")
        val title: String?
    )

    data class Group(
        @SerializedName("desc")
        val desc: String?,
        @SerializedName("values")
        val values: List<Value>?
    )

    data class Value(
        @SerializedName("left")
        val left: String?,
        @SerializedName("right")
        val right: String?
    )
}
