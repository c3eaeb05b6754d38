/*
 * Holds the archive screen data in LiveData, fetching it through CdmRep when the getter finds no
 * value and again on each explicit reload. The nested data classes describe the payload that
 * ArchiveData groups, with most fields nullable. A failed fetch clears the value and shows a
 * toast, so the next read of archiveData requests the data again.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.hjq.toast.Toaster

class ArchiveViewModel : BaseViewModel() {

    private val mutableLiveData = MutableLiveData<ArchiveData>()

    /**
     * Each read while the value is still null starts a new request, so several reads before the
     * first response arrives can start several loads; the same LiveData object is returned either
     * way, so observers stay attached.
     */
    val archiveData: MutableLiveData<ArchiveData>
        get() {
            if (mutableLiveData.value == null) {
                loadArchiveData()
            }
            return mutableLiveData
        }

    fun loadArchiveData() {
        CdmRep.getInstance().getArchiveData(object : ResultCallback<ArchiveData>() {
            override fun onResponse(response: ArchiveData) {
                // LiveData.value may only be set on the main thread, so this relies on the
                // callback being delivered there.
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                // Resetting to null lets a later archiveData read retry, and observers receive
                // null rather than keeping earlier data.
                mutableLiveData.value = null
                Toaster.showShort(errorInfo)
            }
        })
    }

    data class ArchiveData(
        val healthPlan: HealthPlan?,
        val healthRecord: HealthRecord?,
        val keyIndicators: KeyIndicators?,
        val medicalAdvice: MedicalAdvice?,
        val healthEvaluate: HealthEvaluate?,
        val healthHistory: HealthHistory?,
        val illnessKeywords: IllnessKeywords?
    )

    data class HealthPlan(
        val detail: String?,
        val image: String?,
        val time: String?,
        val title: String?,
    )

    /**
     * isUpdate is the one non-null field in these classes.
     */
    data class RecordUpdate(
        val isUpdate: Boolean,
        val detail: String?,
        val label: String?,
        val labelImage: String?,
    )

    data class HealthRecord(
        val title: String?,
        val hasUpdate: Boolean?,
        val todayUpdate: String?,
        val recordUpdate: List<RecordUpdate>?,
    )

    data class KeyIndicators(
        val name: String?,
        val rate: String?,
        val color: String?,
        val title: String?,
        val unit: String?,
        val value: String?,
        val describe: String?,
        val moreAdvice: String?,
        val describe_unit: String?,
    )

    data class MedicalAdvice(
        val link: String?,
        val title: String?,
        val advice: String?,
        val adviceTitle: String?,
        val adviceUnit: String?,
        val longAdvice: String?,
        val longAdviceTitle: String?,
        val longAdviceUnit: String?
    )

    data class HealthEvaluate(
        val tip: String?,
        val link: String?,
        val image: String?,
        val title: String?,
        val tipColor: String?
    )

    data class HealthHistory(
        val detail: String?,
        val title: String?,
    )

    data class IllnessKeywords(
        val title: String?,
        val link: String?,
        val diagnosis: String?,
        val illnessLabels: List<IllnessLabel>?
    )

    data class IllnessLabel(
        val link: String?,
        val label: String?,
        val background: String?,
    )
}
