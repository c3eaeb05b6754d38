/*
 * Starts a WeChat Pay payment. If the WeChat app is installed, pay asks the server for a prepaid
 * order for id and copies its fields one to one into a PayReq sent through the WeChat API.
 * Otherwise, or when the order request fails, it only shows a toast.
 */
package com.quamelin.cdm.pay

import android.content.Context
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxPay(context: Context) {
    /**
     * Created once per WxPay from the given context and reused by every pay call.
     */
    private val iwxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")

    fun pay(id: String?) {
        if (iwxApi.isWXAppInstalled) {
            val repository = CdmRep.getInstance()
            repository.getWxPayOrder(id, object : ResultCallback<WxPayOrder>() {
                override fun onResponse(response: WxPayOrder) {
                    val request = PayReq()
                    request.sign = response.sign
                    request.appId = response.appId
                    request.prepayId = response.prepayId
                    request.partnerId = response.partnerId
                    request.nonceStr = response.nonceStr
                    request.timeStamp = response.timestamp
                    request.packageValue = response.packageValue
                    iwxApi.sendReq(request)
                }

                override fun onFailure(errorInfo: String) {
                    Toaster.showShort(errorInfo)
                }
            })
        } else {
            Toaster.showShort("请安装微信客户端！")
        }
    }
}
