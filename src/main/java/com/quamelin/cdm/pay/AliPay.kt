/*
 * Runs an Alipay app payment for an activity. pay asks the server for a signed order string and
 * hands it to the Alipay SDK on a worker thread. The SDK's result map is then posted back through
 * a Handler bound to the constructing thread's looper. handleMessage reads the result status and
 * either shows a toast or asks the server for the order's final state through queryPayResult. That
 * call routes to the success page and finishes the activity, or shows a failure dialog. The nested
 * classes are Gson targets for the JSON inside the SDK result.
 */
package com.quamelin.cdm.pay

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.dialog.PayFailureDialog
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class AliPay(private val activity: AppCompatActivity) {
    @Suppress("PropertyName")
    private class TradeInfo {
        @SerializedName("code")
        private var rawCode: String? = null
        val code: String
            get() {
                return rawCode ?: ""
            }

        @SerializedName("msg")
        private var rawMsg: String? = null
        val msg: String
            get() {
                return rawMsg ?: ""
            }

        @SerializedName("app_id")
        private var rawAppId: String? = null
        val appId: String
            get() {
                return rawAppId ?: ""
            }

        @SerializedName("auth_app_id")
        private var rawAuthAppId: String? = null
        val authAppId: String
            get() {
                return rawAuthAppId ?: ""
            }

        @SerializedName("charset")
        private var rawCharset: String? = null
        val charset: String
            get() {
                return rawCharset ?: ""
            }

        @SerializedName("timestamp")
        private var rawTimestamp: String? = null
        val timestamp: String
            get() {
                return rawTimestamp ?: ""
            }

        @SerializedName("out_trade_no")
        private var rawOutTradeNo: String? = null
        val outTradeNo: String
            get() {
                return rawOutTradeNo ?: ""
            }

        @SerializedName("total_amount")
        private var rawTotalAmount: String? = null
        val totalAmount: String
            get() {
                return rawTotalAmount ?: ""
            }

        @SerializedName("trade_no")
        private var rawTradeNo: String? = null
        val tradeNo: String
            get() {
                return rawTradeNo ?: ""
            }

        @SerializedName("seller_id")
        private var rawSellerId: String? = null
        val sellerId: String
            get() {
                return rawSellerId ?: ""
            }
    }

    /**
     * Top level of the JSON held in the SDK result's "result" entry: the trade response plus its
     * signature fields. Only tradeInfo can be null, for example when the response object is
     * absent.
     */
    private class PayInfo {
        @SerializedName("alipay_trade_app_pay_response")
        private var rawTradeInfo: TradeInfo? = null
        val tradeInfo: TradeInfo?
            get() {
                return rawTradeInfo;
            }

        @SerializedName("sign")
        private var rawSign: String? = null
        val sign: String
            get() {
                return rawSign ?: ""
            }

        @SerializedName("sign_type")
        private var rawSignType: String? = null
        val signType: String
            get() {
                return rawSignType ?: ""
            }
    }

    @Suppress("WeakerAccess")
    private class SdkResult(val resultObj: Map<String, String>) {
        val result: PayInfo?
            get() = GsonUtils.fromJson(resultObj["result"], PayInfo::class.java)
        val resultStatus: String
            get() {
                return resultObj["resultStatus"] ?: ""
            }
        val outTradeNo: String
            get() {
                return result?.tradeInfo?.outTradeNo ?: ""
            }
    }

    /**
     * Bound to the looper of the thread that constructs AliPay, so that thread must have one
     * (normally the main thread) or the !! throws. The pay thread posts here so that toasts,
     * routing and dialogs run on that thread.
     */
    private val handler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            // Any exception while handling, such as a failed cast of msg.obj or an unparseable
            // result, is printed and swallowed, and the user then sees no feedback.
            try {
                when (msg.what) {
                    SDK_PAY_FLAG -> {
                        val payResult = SdkResult(msg.obj as Map<String, String>)
                        val resultStatus = payResult.resultStatus
                        // Statuses 9000, 8000 and 6004 all defer to the server through
                        // queryPayResult. 4000 and every unlisted status show the same failure
                        // toast, and 6001 shows the cancel toast.
                        when (resultStatus) {
                            "9000" -> {
                                queryPayResult(payResult.outTradeNo)
                            }
                            "8000" -> {
                                // 正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                                queryPayResult(payResult.outTradeNo)
                            }
                            "4000" -> {
                                Toaster.showShort("支付失败")
                            }
                            "6001" -> {
                                Toaster.showShort("用户取消支付")
                            }
                            "6004" -> {
                                queryPayResult(payResult.outTradeNo)
                            }
                            else -> {
                                Toaster.showShort("支付失败")
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The server creates the order from id, and on failure its error text is toasted. payV2
     * returns its result synchronously, so it runs on a new thread and the map goes back to the
     * handler as an SDK_PAY_FLAG message.
     */
    fun pay(id: String?) {
        val repository = CdmRep.getInstance()
        repository.getAliPayOrder(id, object : ResultCallback<AliPayOrder>() {
            override fun onResponse(response: AliPayOrder) {
                val thread = Thread {
                    val alipay = PayTask(activity)
                    val result = alipay.payV2(response.orderInfo, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    handler.sendMessage(msg)
                }
                thread.start()
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }

    @Suppress("SameParameterValue")
    private fun queryPayResult(outTradeNo: String) {
        val repository = CdmRep.getInstance()
        repository.queryAliPayResult(outTradeNo, object : ResultCallback<PayResult>() {
            override fun onResponse(response: PayResult) {
                if (response.status == 200) {
                    RouteHelper.route(activity, response.successUrl)
                    activity.finish()
                } else {
                    val dialog = PayFailureDialog.newInstance(response.msg)
                    dialog.show(activity.supportFragmentManager, "PayFailureDialog")
                }
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }

    companion object {
        private const val SDK_PAY_FLAG = 1
    }
}
