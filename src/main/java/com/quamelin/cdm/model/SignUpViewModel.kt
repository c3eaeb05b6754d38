/*
 * Sends SMS-code and sign-up requests through HmpRep, setting loadingIndicate true while each
 * request is pending and publishing each response to its own LiveData. A failure clears the
 * indicator and shows a toast but leaves that LiveData unchanged.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.hjq.toast.Toaster

class SignUpViewModel :BaseViewModel()  {

    val smsCodeLiveData = MutableLiveData<Any>()
    /**
     * Every call sends a new request, so the code can be resent or sent to another phone.
     */
    fun getSmsCodeData(phone: String):MutableLiveData<Any> {
        getSmsCodeInfo(phone)
        return smsCodeLiveData
    }

    private fun getSmsCodeInfo(phone: String){
        loadingIndicate.value = true
        HmpRep.smsCode(phone, object : ResultCallback<Any>() {
            override fun onResponse(response: Any?) {
                // The indicator is cleared in both callbacks, so it is switched off whichever way
                // the request ends.
                loadingIndicate.value = false
                smsCodeLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }
        })
    }

    val signUpLiveData = MutableLiveData<Any>()
    fun getSignupData(smsCode: String, userName: String, passWord: String): MutableLiveData<Any> {
        // A request is sent only while no response is stored; once a non-null response arrives,
        // later calls return it without sending, even with different credentials.
        if(signUpLiveData.value == null){
            getSignupInfo(smsCode, userName, passWord)
        }
        return signUpLiveData
    }

    private fun getSignupInfo(smsCode: String, userName: String, passWord: String) {
        loadingIndicate.value = true
        HmpRep.signUp(smsCode, userName, passWord, object : ResultCallback<Any>() {
            override fun onResponse(response: Any?) {
                loadingIndicate.value = false
                signUpLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }
        })
    }
}
