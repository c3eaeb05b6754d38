/*
 * Loads one background service package description from CdmRep and exposes it as LiveData for
 * observers. getMutableLiveData starts the request only while the LiveData holds no value, so the
 * first successful response is cached and later calls return it, even if they pass a different
 * productId. A failed request only shows a toast and leaves the value null, so the next call
 * requests again. The nested data classes are the Gson shape of the response, with BgServiceRoot
 * at the top.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class BgServicePkgViewModel : BaseViewModel() {
    private val mutableLiveData = MutableLiveData<BgServiceRoot>()

    /**
     * Returns the same LiveData instance every time; observers receive the data once the
     * asynchronous request completes.
     */
    fun getMutableLiveData(productId: String): MutableLiveData<BgServiceRoot> {
        if (mutableLiveData.value == null) {
            getBgServicePkg(productId)
        }
        return mutableLiveData
    }

    private fun getBgServicePkg(productId: String) {
        CdmRep.getInstance().getBgServicePkg(productId, object : ResultCallback<BgServiceRoot>() {
            override fun onResponse(response: BgServiceRoot) {
                // Assigned with setValue, which LiveData permits only on the main thread.
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }

    data class ServiceInfoTop(
        @SerializedName("title")
        val title: String?,
        @SerializedName("sub_title")
        val subTitle: String?
    )

    /**
     * selected is the only var here, so a package's selection can be changed after parsing.
     */
    data class BgPackage(
        @SerializedName("selected")
        var selected: Boolean,
        @SerializedName("title")
        val title: String?,
        @SerializedName("sku_id")
        val skuId:String?,
        @SerializedName("sub_title")
        val subTitle: String?,
        @SerializedName("pay_price")
        val payPrice: String?,
    )

    data class TitleLink(
        @SerializedName("link")
        val link: String?,
        @SerializedName("title")
        val title: String?
    )

    data class ServiceInfo(
        @SerializedName("sku_title")
        val skuTitle: String?,
        @SerializedName("equity_title")
        val equityTitle: String?,
        @SerializedName("sku_list")
        val skuList: List<BgPackage>?,
        @SerializedName("equity_list")
        val equityList: List<List<String>>?,
    )

    data class BgServiceRoot(
        @SerializedName("buy_btn")
        val confirmBuy: TitleLink?,
        @SerializedName("faq")
        val payQuestion: TitleLink?,
        @SerializedName("product_id")
        val productId: String?,
        @SerializedName("service_info")
        val serviceInfo: ServiceInfo?,
        @SerializedName("service_info_top")
        val serviceInfoTop: ServiceInfoTop?,
    )
}
