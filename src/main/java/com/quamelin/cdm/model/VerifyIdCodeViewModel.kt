/*
 * Sends a name and an ID code to HmpRep and posts the raw JSON reply to verifyIdLiveData, with
 * loadingIndicate on while the request runs.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

class VerifyIdCodeViewModel : BaseViewModel(){


    val verifyIdLiveData = MutableLiveData<JsonObject>()

    /**
     * name may be null and is passed on as is. A failure only shows a toast and leaves
     * verifyIdLiveData unchanged.
     */
    fun verifyIdCode(name:String?, code:String){
        loadingIndicate.value = true
        HmpRep.verifyIdCode(name,code,object :ResultCallback<JsonObject>(){
            override fun onResponse(response: JsonObject) {
                loadingIndicate.value = false
                verifyIdLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }

        })
    }


}
