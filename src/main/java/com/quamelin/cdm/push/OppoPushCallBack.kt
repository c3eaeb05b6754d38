/*
 * Receives OPPO push SDK callbacks. Only registration acts: it saves the device token as the app's
 * push token when the manufacturer is OPPO, and the other callbacks do nothing.
 */
package com.quamelin.cdm.push

import com.blankj.utilcode.util.DeviceUtils
import com.quamelin.cdm.helper.setPushToken
import com.heytap.msp.push.callback.ICallBackResultService
import java.util.Locale

class OppoPushCallBack : ICallBackResultService {
    override fun onGetPushStatus(responseCode: Int, status: Int) {

    }

    override fun onGetNotificationStatus(responseCode: Int, status: Int) {

    }

    override fun onRegister(responseCode: Int, deviceToken: String?) {
        // Upper-casing with Locale.ROOT keeps the match independent of the device language. A null
        // token is only logged.
        if (DeviceUtils.getManufacturer().uppercase(Locale.ROOT) == "OPPO") {
            if (deviceToken != null) setPushToken(deviceToken)
            println("oppo:$deviceToken")
        }
    }

    override fun onUnRegister(responseCode: Int) {

    }

    override fun onError(code: Int, msg: String) {

    }

    override fun onSetPushTime(responseCode: Int, pushTime: String) {

    }
}
