/*
 * Runs the sensor activation flow: it loads the step-by-step activation content from the server,
 * pairs a sensor through CgmManager, and then registers it with the server. Reading
 * mutableLiveData starts the step request whenever no value is stored yet. pairCgmDevice chains
 * into bindCgmDevice on success, and the bind response is published on onBindLiveData.
 * loadingIndicate, inherited from BaseViewModel, is set true for the pair and bind calls and
 * cleared on each failure and on bind success. The nested data classes mirror the server JSON
 * through Gson key names.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.fragment.HomeFragment
import com.quamelin.cdm.helper.CgmCode
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster
import com.zenlator.cgmlib.CgmManager
import com.zenlator.cgmlib.inter.Callback

class DeviceActivateViewModel(var deviceSn: String = "") : BaseViewModel() {
    private val stepsLiveData: MutableLiveData<ActivateInfo> = MutableLiveData()
    val onBindLiveData: MutableLiveData<CgmServiceInfo> = MutableLiveData()

    val mutableLiveData: MutableLiveData<ActivateInfo>
        get() {
            // Every read while the value is still null sends a new request. Several reads before
            // the first response can start several requests, and after a failure the next read
            // tries again.
            if (stepsLiveData.value == null) {
                loadCgmActivateStep()
            }
            return stepsLiveData
        }

    private fun loadCgmActivateStep() {
        HmpRep.getCgmActivateStep(object : ResultCallback<ActivateInfo>() {
            override fun onResponse(response: ActivateInfo) {
                stepsLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }

    fun bindCgmDevice(deviceCode: String) {
        loadingIndicate.setValue(true)
        HmpRep.bindCgmDevice(deviceCode, object : ResultCallback<CgmServiceInfo>() {
            override fun onResponse(response: CgmServiceInfo) {
                loadingIndicate.setValue(false)
                onBindLiveData.setValue(response)
                // Static call so the home screen reloads and shows the newly bound device.
                HomeFragment.refreshData()
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.setValue(false)
                Toaster.showShort(errorInfo)
            }
        })
    }

    fun pairCgmDevice(cgmUserId: String, deviceSn: String) {
        loadingIndicate.setValue(true)
        // Called before pair on every attempt.
        CgmManager.getInstance().forceDelete()
        CgmManager.getInstance().pair(cgmUserId, deviceSn, object : Callback {
            override fun onSuccess() {
                // loadingIndicate is left true here; bindCgmDevice sets it again and clears it on
                // its own outcome. The serial number passed in is sent as the device code.
                bindCgmDevice(deviceSn)
            }

            override fun onFailure(code: Int) {
                // postValue queues the update to the main thread, so it works whichever thread
                // CgmManager uses for this callback.
                loadingIndicate.postValue(false)
                Toaster.showShort(CgmCode.getErrorMsg(code))
            }
        })
    }

    /**
     * Gson matches on the SerializedName strings, not the property names, so those strings must
     * equal the server keys exactly. Every field is nullable, so a missing section parses as null.
     */
    data class ActivateInfo(
        @SerializedName("right_item") val menuInfo: MenuInfo?,
        @SerializedName("frist_step") val firstStep: FirstStep?,
        @SerializedName("second_step") val secondStep: SecondStep?,
        @SerializedName("third_step") val thirdStep: ThirdStep?,
        @SerializedName("fourth_step") val fourthStep: FourthStep?
    )

    /**
     * Gson does not enforce Kotlin nullability, so a missing key leaves these non-null fields as 0
     * or null.
     */
    data class CgmServiceInfo(
        @SerializedName(value= "end_time") val cgmEndTime: Long,
        @SerializedName(value= "last_time") val cgmLastTime: Long,
        @SerializedName(value= "device_code") val cgmDevice: String,
        @SerializedName(value= "wtcgm_user_id") val cgmUserId: String
    )

    data class MenuInfo(
        @SerializedName(value= "link") val link: String?,
        @SerializedName(value= "title") val title: String?
    )

    /**
     * Each key is a Bluetooth state, and each holds the content shown for that state.
     */
    data class FirstStep(
        @SerializedName(value= "denied") val denied: BluetoothInfo?,
        @SerializedName(value= "authorized") val authorized: BluetoothInfo?,
        @SerializedName(value= "poweredOff") val poweredOff: BluetoothInfo?,
        @SerializedName(value= "notDetermined") val notDetermined: BluetoothInfo?,
        @SerializedName(value= "notSupported") val notSupported: BluetoothInfo?
    )

    data class BluetoothInfo(
        @SerializedName(value= "link") val link: String?,
        @SerializedName(value= "title") val title: String?,
        @SerializedName(value= "button_title") val buttonTitle: String?
    )

    data class SecondStep(
        @SerializedName(value= "button") val button: ButtonInfo?,
        @SerializedName(value= "step") val step: List<String>?
    )

    data class ButtonInfo(
        @SerializedName(value= "link") val link: String?,
        @SerializedName(value= "button_title") val buttonTitle: String?
    )

    data class ThirdStep(
        @SerializedName(value= "title") val title: String?,
        @SerializedName(value= "button") val button: ButtonInfo?
    )

    data class FourthStep(
        @SerializedName(value= "button") val button: ButtonInfo?,
        @SerializedName(value= "title") val title: String?
    )
}
