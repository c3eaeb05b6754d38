/*
 * Loads the online points product list from CdmRep and publishes it through LiveData. The first
 * getPointsOnline call loads with the loading indicator shown. A success is cached for later
 * calls. A failure toasts the error and leaves the value null, so the next get retries.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class PointsOnlineViewModel : BaseViewModel() {

    /**
     * Entries under the list key use the board's product fields.
     */
    data class PointsOnline(
        @SerializedName("list") val productList: List<PointsBoardViewModel.PointsProduct>?
    )

    private var mutableLiveData = MutableLiveData<PointsOnline>()

    fun getPointsOnline(): MutableLiveData<PointsOnline> {
        if(mutableLiveData.value == null){
            loadPointsOnline(true)
        }
        return mutableLiveData
    }
    fun loadPointsOnline(isShowLoading : Boolean) {
        // Both callback branches set this back to false.
        loadingIndicate.value = isShowLoading
        CdmRep.getInstance().getPointsOnline(object : ResultCallback<PointsOnline>() {
            override fun onResponse(response: PointsOnline) {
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
