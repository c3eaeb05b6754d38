/*
 * Loads a diagnosis text with its keyword links from CdmRep and holds it in a LiveData. The shared
 * loadingIndicate flag is set around the request. Reading diagnosisData starts a load whenever the
 * held value is null.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class DiagnosisDetailViewModel : BaseViewModel() {
    private val mutableLiveData = MutableLiveData<Diagnosis?>()

    /**
     * Failure stores null, so the next read after a failed load requests again.
     */
    val diagnosisData: MutableLiveData<Diagnosis?>
        get() {
            if (mutableLiveData.value == null) {
                loadDiagnosisDetail()
            }
            return mutableLiveData
        }

    private fun loadDiagnosisDetail() {
        // Set before the request and cleared in both callbacks, so the indicator never stays on
        // after a response or an error.
        loadingIndicate.setValue(true)
        CdmRep.getInstance().getDiagnosisDetail(object : ResultCallback<Diagnosis>() {
            override fun onResponse(response: Diagnosis) {
                loadingIndicate.setValue(false)
                mutableLiveData.setValue(response)
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.setValue(false)
                // Setting null still notifies active observers, so they learn that the load ended
                // without data.
                mutableLiveData.setValue(null)
                Toaster.showShort(errorInfo)
            }
        })
    }

    data class Diagnosis(
        @SerializedName("diagnosis")
        val diagnosis: String?,
        @SerializedName("keywords")
        val keywords: List<Keyword>?
    )

    data class Keyword(
        @SerializedName("link")
        val link: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?
    )
}
