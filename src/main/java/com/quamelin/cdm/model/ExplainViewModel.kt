/*
 * Fetches the explanation content for one id from CdmRep into a cached LiveData. The function
 * raises loadingIndicate while the request runs and shows a toast for any error.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.entity.HealthEduFile
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.hjq.toast.Toaster

class ExplainViewModel : BaseViewModel() {
    private val mutableLiveData = MutableLiveData<MedicalExplain>()


    /**
     * The id counts only while no value is held. Once data arrives, calls with another id return
     * the cached result unchanged.
     */
    fun getExplainData(id: String): MutableLiveData<MedicalExplain> {
        if (mutableLiveData.value == null) {
            loadExplainData(id)
        }
        return mutableLiveData
    }

    private fun loadExplainData(id: String) {
        loadingIndicate.setValue(true)
        CdmRep.getInstance().getExplainData(id, object : ResultCallback<MedicalExplain>() {
            override fun onResponse(response: MedicalExplain) {
                loadingIndicate.setValue(false)
                mutableLiveData.setValue(response)
            }

            // Leaves the value null, so the next getExplainData call requests again.
            override fun onFailure(errorInfo: String) {
                loadingIndicate.setValue(false)
                Toaster.showShort(errorInfo)
            }
        })
    }

    data class MedicalExplain(
        val title: String?,
        val subtitle: String?,
        val edu: List<HealthEduFile>?
    )
}
