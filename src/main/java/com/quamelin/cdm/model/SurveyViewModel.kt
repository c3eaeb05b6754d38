/*
 * Fetches health survey data, split into history and unfinished lists, and publishes it through a
 * LiveData. getSurveyData only returns that LiveData, and nothing is loaded until loadSurveyData
 * is called.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.hjq.toast.Toaster

class SurveyViewModel : BaseViewModel() {

    /**
     * These fields carry no SerializedName annotations, and continue is backquoted because it is a
     * Kotlin keyword.
     */
    data class Survey(
        val new: String?,
        val icon: String?, val last: String?, val link: String?,
        val title: String?, val result: String?, val progress: String?, val `continue`: String?
    )

    data class HealthSurvey(
        val history: List<Survey>?, val unfinished: List<Survey>?
    )

    private val mutableLiveData = MutableLiveData<HealthSurvey>()

    fun getSurveyData(): MutableLiveData<HealthSurvey> {
        return mutableLiveData
    }

    /**
     * The indicator follows showLoading at the start and is cleared in both callbacks, so with the
     * default false it never shows.
     */
    fun loadSurveyData(showLoading: Boolean = false) {
        loadingIndicate.value = showLoading
        CdmRep.getInstance().getHealthSurveyData(object : ResultCallback<HealthSurvey>() {
            override fun onResponse(response: HealthSurvey) {
                loadingIndicate.value = false
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }
        })
    }
}
