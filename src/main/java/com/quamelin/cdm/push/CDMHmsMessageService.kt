/*
 * Saves the HMS push token as the app's push token, but only on devices whose manufacturer reads
 * HUAWEI, compared case-insensitively via Locale.ROOT.
 */
package com.quamelin.cdm.push

import com.blankj.utilcode.util.DeviceUtils
import com.quamelin.cdm.helper.setPushToken
import com.huawei.hms.push.HmsMessageService
import java.util.Locale

class CDMHmsMessageService : HmsMessageService() {
    override fun onNewToken(deviceToken: String?) {
        if (DeviceUtils.getManufacturer().uppercase(Locale.ROOT) == "HUAWEI") {
            if (deviceToken != null) setPushToken(deviceToken)
            println("huawei:${deviceToken}")
        }
    }
}
