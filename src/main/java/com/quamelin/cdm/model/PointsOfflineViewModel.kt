/*
 * Loads the offline points product list from CdmRep and publishes it through LiveData. The first
 * getPointsOffline call loads with the loading indicator shown. After a success, later calls only
 * return the holder. A failure toasts the error and leaves the value null, so the next get
 * retries.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class PointsOfflineViewModel : BaseViewModel() {

    /**
     * Reuses the board's product shape for each entry under the list key.
     */
    data class PointsOffline(
        @SerializedName("list") val productList: List<PointsBoardViewModel.PointsProduct>?
    )

    private var mutableLiveData = MutableLiveData<PointsOffline>()

    fun getPointsOffline(): MutableLiveData<PointsOffline> {
        if(mutableLiveData.value == null){
            loadPointsOffline(true)
        }
        return mutableLiveData
    }


    fun loadPointsOffline(isShowLoading :Boolean) {
        // Both callback branches set this back to false.
        loadingIndicate.value = isShowLoading
        CdmRep.getInstance().getPointsOffline(object : ResultCallback<PointsOffline>() {
            override fun onResponse(response: PointsOffline) {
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
