/*
 * Sends a password reset request built from a JsonObject and reports it through two LiveData.
 * loadingIndicate from BaseViewModel is raised before the call and cleared in either callback, the
 * response reaches resetPwdLiveData only on success, and failure shows a toast.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

class ResetPwdViewModel : BaseViewModel() {

    /**
     * Typed Any because the response is passed on unread, and it may be null since onResponse
     * takes Any?.
     */
    val resetPwdLiveData = MutableLiveData<Any>()

    fun resetPassword(identifyInfo: JsonObject) {
        loadingIndicate.value = true
        HmpRep.resetPwd(identifyInfo, object :ResultCallback<Any>(){
            override fun onResponse(response: Any?) {
                loadingIndicate.value = false
                resetPwdLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }

        })
    }


}
