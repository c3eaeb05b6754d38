/*
 * Binds the user to a service code through HmpRep.serviceBind. loadingIndicate is raised before
 * the request and cleared on both outcomes, the returned UserInfo is posted to serviceBindLiveData
 * on success, and failure only shows a toast.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.hjq.toast.Toaster

class ServiceBindViewModel : BaseViewModel() {

    /**
     * Observers receive a value only after a successful bind, never on failure.
     */
    val serviceBindLiveData = MutableLiveData<UserInfo>()

    fun bindServiceCode(serviceCode: String) {
        loadingIndicate.value = true
        HmpRep.serviceBind(serviceCode, object :ResultCallback<UserInfo>(){
            override fun onResponse(response: UserInfo) {
                loadingIndicate.value = false
                serviceBindLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }

        })
    }

}
