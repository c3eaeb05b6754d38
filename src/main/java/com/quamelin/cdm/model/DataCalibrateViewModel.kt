/*
 * Runs a glucose sensor calibration through CgmManager and then reports the outcome to the server
 * via CdmRep. loadingIndicate is set true before the device call and is cleared only when the
 * server report returns, whether it succeeds or fails, so the indicator covers both steps.
 */
package com.quamelin.cdm.model

import com.quamelin.cdm.helper.CgmCode
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.JsonElement
import com.hjq.toast.Toaster
import com.zenlator.cgmlib.CgmManager
import com.zenlator.cgmlib.inter.Callback
import java.util.Date

class DataCalibrateViewModel : BaseViewModel() {

    fun calibrateCgmData(value: Float) {
        loadingIndicate.value = true
        CgmManager.getInstance().calibration(value, Date(), object : Callback {
            // Read once when this callback object is built, before the calibration finishes; it is
            // an empty string when no sensor info is available.
            val deviceSn: String = CgmManager.getInstance().cgmInfo?.deviceSn?:""

            override fun onSuccess() {
                Toaster.showShort("数据已校准")
                postCalibrateResult(value,deviceSn)
            }

            override fun onFailure(code: Int) {
                Toaster.showShort(CgmCode.getErrorMsg(code))
                postCalibrateResult(value,deviceSn, CgmCode.getErrorMsg(code))
            }
        })
    }

    /**
     * All values are sent as strings, and message stays empty on success; for example 5.6f gives
     * value "5.6" and message "".
     */
    private fun postCalibrateResult(value: Float,deviceCode:String, message: String = "") {
        val body = mapOf(
            "value" to value.toString(),
            "device_code" to deviceCode,
            "message" to message
        )

        CdmRep.getInstance().cgmDataCalibrate(body, object : ResultCallback<JsonElement>() {
            override fun onResponse(response: JsonElement) {
                loadingIndicate.value = false
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
            }
        })
    }
}
