/*
 * On vivo devices only, takes the registration id delivered by the vivo push SDK and saves it as
 * the app's push token. A null id is logged but not saved.
 */
package com.quamelin.cdm.push

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.quamelin.cdm.helper.setPushToken
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import java.util.Locale

class VIVOPushMessageReceiver : OpenClientPushMessageReceiver() {
    override fun onReceiveRegId(context: Context, deviceToken: String?) {
        if (DeviceUtils.getManufacturer().uppercase(Locale.ROOT) == "VIVO") {
            if (deviceToken != null) setPushToken(deviceToken)
            println("vivo:${deviceToken}")
        }
    }
}
