/*
 * Loads a package's payment details from the server once and shares them through a single
 * LiveData. Callers subscribe through getMutableLiveData, which starts the fetch only while no
 * value has been set. A successful response fills the LiveData; a failure only shows a short
 * toast, so the value stays null and the next call tries again.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class BgPaymentViewModel() : BaseViewModel() {
    /**
     * Gson fills these classes from the JSON keys named in SerializedName; any key missing from
     * the response stays null.
     */
    data class PaymentInfo(@SerializedName("membership_text") val membership: String?,
                           @SerializedName("pay_btn") val payButton: PayButton?,
                           @SerializedName("orderinfo") val orderInfo: OrderInfo?,
                           @SerializedName("paygateway") val payWay: List<PayWay>?
    )

    data class PayButton(@SerializedName("title") val title: String?,
                         @SerializedName("link") val link: String?,
                         @SerializedName("order_price") val orderPrice: String?
    )

    data class OrderInfo(@SerializedName("sku_id") val skuId: String?,
                         @SerializedName("order_title") val orderTitle: String?,
                         @SerializedName("order_price") val orderPrice: String?
    )

    /**
     * selected is the only var, so a parsed payment way can be marked or unmarked later.
     */
    data class PayWay(@SerializedName("selected") var selected: Boolean,
                      @SerializedName("icon") val icon: String?,
                      @SerializedName("title") val title: String?,
                      @SerializedName("payment") val payment: String?
    )

    private val mutableLiveData: MutableLiveData<PaymentInfo> = MutableLiveData<PaymentInfo>()
    fun getMutableLiveData(packageId: String?): MutableLiveData<PaymentInfo> {
        /**
         * This is still null while a request is pending, so two calls before the response each
         * start a fetch.
         */
        if (mutableLiveData.value == null) {
            getBgPaymentInfo(packageId)
        }
        return mutableLiveData
    }

    private fun getBgPaymentInfo(packageId: String?) {
        CdmRep.getInstance().getBgPaymentInfo(packageId, object : ResultCallback<PaymentInfo>() {
            override fun onResponse(response: PaymentInfo) {
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }
}
