/*
 * Loads health advice through CdmRep and caches it in LiveData. The shared loading flag is turned
 * on for the request and off when it ends, and a failure shows a toast.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.entity.HealthEduFile
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.hjq.toast.Toaster

class AdviceViewModel : BaseViewModel() {
    /**
     * Models for the advice reply; every field is nullable, so observers must handle missing
     * parts.
     */
    data class HealthAdvice(
        val leftLink: String?,
        val rightLink: String?,
        val advice: Advice?,
        val edu: List<HealthEduFile>?,
    )

    data class Advice(
        val tips: Tips?,
        val drugs: List<Drug>?,
    )

    data class Tips(
        val title: String?,
        val subtitle: String?,
    )

    data class Drug(
        val title: String?,
        val endTime: String?,
        val frequency: String?,
        val startTime: String?
    )

    private val mutableLiveData = MutableLiveData<HealthAdvice>()

    fun getAdviceData(): MutableLiveData<HealthAdvice> {
        /**
         * Loads only while no value is cached, so after a failure the next call retries. A call
         * made while a load is still pending starts another one.
         */
        if (mutableLiveData.value == null) {
            loadAdviceData()
        }
        return mutableLiveData
    }

    private fun loadAdviceData() {
        loadingIndicate.value = true

        CdmRep.getInstance().getAdviceData(object : ResultCallback<HealthAdvice>() {
            override fun onResponse(response: HealthAdvice) {
                loadingIndicate.value = false
                mutableLiveData.value = response
            }

            // A failure leaves the LiveData unset, which lets a later getAdviceData call load
            // again.
            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }
        })
    }
}
