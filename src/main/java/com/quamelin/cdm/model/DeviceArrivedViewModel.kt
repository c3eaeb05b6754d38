/*
 * Fetches device arrival info from HmpRep and caches it in LiveData. getMutableLiveData starts the
 * request only while no value is held; a failure shows a toast and leaves the value null, so a
 * later call retries. ArrivedInfo and MenuInfo are the Gson shape of the response.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class DeviceArrivedViewModel : BaseViewModel() {

    private val mutableLiveData = MutableLiveData<ArrivedInfo>()

    fun getMutableLiveData(): MutableLiveData<ArrivedInfo> {
        if (mutableLiveData.value == null) {
            loadDeviceArrivedInfo()
        }
        return mutableLiveData
    }

    private fun loadDeviceArrivedInfo() {
        HmpRep.getDeviceArrivedInfo(object : ResultCallback<ArrivedInfo>() {

            override fun onResponse(response: ArrivedInfo) {
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }

    /**
     * The JSON key right_item maps to menuInfo; every field is nullable, so absent keys parse as
     * null.
     */
    data class ArrivedInfo(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("button_link")
        val buttonLink: String?,
        @SerializedName("button_title")
        val buttonTitle: String?,
        @SerializedName("right_item")
        val menuInfo: MenuInfo?,
    )

    data class MenuInfo(
        @SerializedName("link")
        val link: String?,
        @SerializedName("title")
        val title: String?
    )
}
