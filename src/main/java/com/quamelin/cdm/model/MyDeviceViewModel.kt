/*
 * Backs a device screen by loading the bound CGM device list into LiveData on first request and
 * unbinding a device in two stages. Unbinding first unpairs locally through CgmManager and asks
 * the server to unbind the given device code only if that succeeds. The server's reply list goes
 * to a separate LiveData. loadingIndicate is raised at the start of each operation and lowered on
 * every success and failure path.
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

class MyDeviceViewModel : BaseViewModel() {
    private val deviceLiveData = MutableLiveData<List<Device>>()
    private val unbindLiveData = MutableLiveData<List<Device>>()
    fun getMutableLiveData(): MutableLiveData<List<Device>> {
        // A failed load never sets the value, so the next call fetches again.
        if (null == deviceLiveData.value) {
            loadDeviceList()
        }
        return deviceLiveData
    }

    /**
     * No load fills this LiveData; it only receives the list returned by a successful server
     * unbind.
     */
    fun getUnbindLiveData(): MutableLiveData<List<Device>> {
        return unbindLiveData
    }

    private fun loadDeviceList() {
        loadingIndicate.value = true
        HmpRep.getCgmDeviceList(object : ResultCallback<List<Device>>() {
            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }

            override fun onResponse(response: List<Device>) {
                loadingIndicate.value = false
                deviceLiveData.value = response
            }
        })
    }

    /**
     * deviceCode is used only by the server call, because the local unpair takes no device
     * argument.
     */
    fun unBindCgmDevice(deviceCode: String) {
        loadingIndicate.value = true
        CgmManager.getInstance().unPair(object : Callback {
            // If the local unpair fails the server is never contacted, and CgmCode turns the
            // numeric code into the toast text.
            override fun onFailure(code: Int) {
                loadingIndicate.value = false
                Toaster.showShort(CgmCode.getErrorMsg(code))
            }

            override fun onSuccess() {
                HmpRep.unBindCgmDevice(deviceCode, object : ResultCallback<List<Device>>() {
                    override fun onFailure(errorInfo: String) {
                        loadingIndicate.value = false
                        Toaster.showShort(errorInfo)
                    }

                    // Only after both stages succeed does it publish the list, refresh the home
                    // screen and detach the history and status listeners.
                    override fun onResponse(response: List<Device>) {
                        loadingIndicate.value = false
                        unbindLiveData.value = response
                        HomeFragment.refreshData()
                        CgmManager.getInstance().removeHistoriesChangeListener()
                        CgmManager.getInstance().removeCgmStatusChangeListener()
                        Toaster.showShort("设备已解绑")
                    }
                })

            }
        })
    }

    data class Device(
        @SerializedName("link") val link: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("button_color") val buttonColor: String?,
        @SerializedName("button_title") val buttonTitle: String?
    )
}
