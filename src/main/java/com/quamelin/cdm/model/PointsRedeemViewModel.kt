/*
 * Fetches redemption details for one order number through CdmRep and keeps them in a LiveData. It
 * loads on first access and reports errors as a toast, and the nested class maps the response
 * JSON.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class PointsRedeemViewModel : BaseViewModel() {

    private var mutableLiveData = MutableLiveData<PointsRedeem>()
    fun getPointsRedeem(orderNum: String): MutableLiveData<PointsRedeem> {
        // Only the orderNum of the first call is fetched here; once a value is held, later calls
        // with another orderNum return the cached result until loadPointsRedeem is called
        // directly.
        if (mutableLiveData.value == null) {
            loadPointsRedeem(orderNum, true)
        }
        return mutableLiveData
    }

    fun loadPointsRedeem(orderNum: String, isShowLoading: Boolean) {
        loadingIndicate.value = isShowLoading
        CdmRep.getInstance().getPointsRedeem(orderNum, object : ResultCallback<PointsRedeem>() {
            override fun onResponse(response: PointsRedeem) {
                loadingIndicate.value = false
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }
        })
    }

    data class PointsRedeem(
        @SerializedName("qr_code")
        val qrCode: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("tips")
        val tips: List<String>?
    )
}
