/*
 * Checks an account name through HmpRep and posts the decoded reply to verifyNameLiveData. The
 * inherited loadingIndicate tracks the request while it runs.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class VerifyAccountViewModel : BaseViewModel() {



    val verifyNameLiveData = MutableLiveData<VerifyNameEntity>()




    /**
     * The indicator is raised before the call and cleared in both callbacks. On success the
     * server's msg is shown as a toast before the entity is posted; on failure nothing is posted.
     */
    fun verifyName(name:String){
        loadingIndicate.value = true
        HmpRep.verifyAccount(name,object :ResultCallback<VerifyNameEntity>(){
            override fun onResponse(response: VerifyNameEntity) {
                Toaster.showShort(response.msg)
                verifyNameLiveData.value = response
                loadingIndicate.value = false
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
                loadingIndicate.value = false
            }
        })
    }

    data class VerifyNameEntity(
        @SerializedName("username")
        val username:String?,
        @SerializedName("link")
        val link:String?,
        @SerializedName("msg")
        val msg:String?
    )


}
