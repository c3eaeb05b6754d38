/*
 * Loads one page of health subjects for a code and publishes it to LiveData that callers observe.
 * Each call replaces the previous page rather than adding to it. The requesting flag and
 * loadingIndicate from BaseViewModel are set before the request and cleared in both callbacks.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.entity.HealthEduFile
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class HealthSubjectViewModel : BaseViewModel() {
    private val healthSubjectList = MutableLiveData<HealthSubject>()

    fun getHealthSubjectList(): MutableLiveData<HealthSubject> {
        return healthSubjectList
    }

    fun loadHealthSubjectList(code: String?, page: Int, isShowLoading: Boolean) {
        requesting = true
        // isShowLoading only decides whether the indicator appears; either callback turns it off.
        loadingIndicate.value = isShowLoading
        CdmRep.getInstance().getHealthSubjectList(code, page, object : ResultCallback<HealthSubject>() {
            override fun onResponse(response: HealthSubject) {
                requesting = false
                loadingIndicate.value = false
                // Assigning value directly only works on the main thread, as LiveData requires.
                getHealthSubjectList().value = response
            }

            override fun onFailure(errorInfo: String) {
                requesting = false
                loadingIndicate.value = false
                Toaster.showShort(errorInfo)
            }

        })
    }

    /**
     * Gson fills these from the isLastPage and list keys; list is nullable, so callers must handle
     * a null page.
     */
    data class HealthSubject constructor(@SerializedName("isLastPage") val isLastPage: Boolean, @SerializedName("list") val list: List<HealthEduFile>?)
}
