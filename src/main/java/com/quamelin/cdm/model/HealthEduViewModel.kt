/*
 * Fetches one health education file through CdmRep and holds it in LiveData, so later observers
 * reuse the result instead of requesting again.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.entity.HealthEduFile
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.hjq.toast.Toaster

class HealthEduViewModel : BaseViewModel() {
    private val mutableLiveData = MutableLiveData<HealthEduFile>()

    fun getHealthEduData(fileId: String?): MutableLiveData<HealthEduFile> {
        // Only the first fileId counts while a value is held; another id returns the old file
        // unless loadHealthEduData is called directly.
        if (mutableLiveData.value == null) {
            loadHealthEduData(fileId)
        }
        return mutableLiveData
    }

    fun loadHealthEduData(fileId: String? = "") {
        CdmRep.getInstance().getHealthEduData(fileId, object : ResultCallback<HealthEduFile>() {
            override fun onResponse(response: HealthEduFile) {
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                // Clearing to null makes the next getHealthEduData call request again.
                mutableLiveData.value = null
                Toaster.showShort(errorInfo)
            }

        })
    }
}
