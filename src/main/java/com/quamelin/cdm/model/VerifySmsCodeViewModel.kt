/*
 * Checks an SMS code for a possibly null name through HmpRep and posts the decoded reply, which
 * holds only a link, to verifySmsLiveData. loadingIndicate is set before the call and cleared in
 * each callback.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class VerifySmsCodeViewModel : BaseViewModel(){

    val verifySmsLiveData = MutableLiveData<VerifySmsEntity>()


    fun verifySmsCode(name:String?,code:String){
        loadingIndicate.value = true
        HmpRep.verifySmsCode(name,code,object :ResultCallback<VerifySmsEntity>(){
            override fun onResponse(response: VerifySmsEntity) {
                loadingIndicate.value = false
                verifySmsLiveData.value = response
            }

            // Observers of verifySmsLiveData see no change on failure; only the error toast
            // appears.
            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }

        })
    }


    /**
     * link is nullable, so a reply without a "link" field still decodes.
     */
    data class VerifySmsEntity(@SerializedName("link")
                               val link:String?)

}
