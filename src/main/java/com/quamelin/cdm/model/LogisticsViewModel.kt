/*
 * Fetches an address and a region tree for logistics, and submits address changes that return a
 * payment URL. The fetch starts on the first getMutableLiveData call and is sent again on later
 * calls while no value has arrived, because a failure only shows a toast. Updates turn
 * loadingIndicate from BaseViewModel on before the request and off in both callbacks, then publish
 * the PayUrlInfo to its own LiveData.
 */
package com.quamelin.cdm.model

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class LogisticsViewModel : BaseViewModel() {
    private val logisticsInfoLiveData = MutableLiveData<LogisticsInfo>()
    private val payUrlInfoLiveData = MutableLiveData<PayUrlInfo>()

    fun getMutableLiveData(): MutableLiveData<LogisticsInfo> {
        // A pending or failed fetch leaves value null, so each call until success sends a new
        // request.
        if (logisticsInfoLiveData.value == null) {
            getLogisticsInfo()
        }
        return logisticsInfoLiveData
    }

    fun getPayUrlLiveData(): MutableLiveData<PayUrlInfo> {
        return payUrlInfoLiveData
    }

    private fun getLogisticsInfo() {
        CdmRep.getInstance().getLogisticsInfo(object : ResultCallback<LogisticsInfo>() {
            override fun onResponse(response: LogisticsInfo) {
                logisticsInfoLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }

        })
    }

    /**
     * params goes to CdmRep unchanged; its keys are not checked here.
     */
    fun updateLogisticsInfo(params: Map<String, String>) {
        loadingIndicate.value = true
        CdmRep.getInstance().updateLogisticsInfo(params, object : ResultCallback<PayUrlInfo>() {
            override fun onResponse(response: PayUrlInfo) {
                loadingIndicate.value = false
                payUrlInfoLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }

        })
    }

    data class LogisticsInfo constructor(@SerializedName("address_info") val addressInfo: Address?, @SerializedName("address_list") val addressList: List<Region>?)
    data class PayUrlInfo(@SerializedName("pay_url") val payUrl: String?)
    data class Address constructor(@SerializedName("name") val name: String?, @SerializedName("mobile") val mobile: String?, @SerializedName("address") val address: String?, @SerializedName("area_id") val areaId: String?, @SerializedName("area_text") val region: String?)
    /**
     * selected is a var so a region can be marked in place; children nests regions of the same
     * type to any depth.
     */
    data class Region constructor(@SerializedName("selected") var selected: Boolean?, @SerializedName("initial") val initial: String?,
                                  @SerializedName("code") val code: String, @SerializedName("name") val name: String, @SerializedName("children") val children: List<Region>?) {

        fun showIndicator(): Int {
            // A null selected counts as unselected; INVISIBLE keeps the indicator's space, so the
            // row layout does not shift when the selection changes.
            return if (selected == true) View.VISIBLE else View.INVISIBLE
        }
    }
}
