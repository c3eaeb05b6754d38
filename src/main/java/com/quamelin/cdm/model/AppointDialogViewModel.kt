/*
 * Fetches the bookable days for an appointment id through CdmRep and publishes the Gson-parsed
 * result as LiveData. On success the response becomes the value; on failure the value becomes null
 * and the error text is toasted, so observers must handle null.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class AppointDialogViewModel :BaseViewModel() {

    private val appointDayLiveData = MutableLiveData<AppointDate>()

    /**
     * Returns the same MutableLiveData instance that the callbacks write to.
     */
    val appointDateLiveData :MutableLiveData<AppointDate>
        get() = appointDayLiveData

    fun loadAppointmentDate(appointId :String?){
        CdmRep.getInstance().getAppointmentDays(appointId,object : ResultCallback<AppointDate>() {
            override fun onResponse(response: AppointDate) {
                appointDayLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                // Clearing to null means observers do not keep showing days from an earlier
                // successful load.
                appointDayLiveData.value = null
                Toaster.showShort(errorInfo)
            }
        })
    }

    /**
     * Each field maps to the JSON key in its SerializedName, and any field can be null.
     */
    data class AppointDate (
        @SerializedName("reservation_day_list")
        val appointDays :List<AppointDay>?
    )

    data class AppointDay(
        @SerializedName("title")
        val title :String?,
        @SerializedName("week")
        val week :String?,
        @SerializedName("status")
        var status :String?,
        @SerializedName("status_text")
        val statusText :String?,
        @SerializedName("list")
        val timeList :List<AppointTime>?
    )

    data class AppointTime(
        @SerializedName("end_time")
        val endTime :String?,
        @SerializedName("start_time")
        val startTime :String?,
        @SerializedName("is_checked")
        var isChecked :String?,
        @SerializedName("reservation_id")
        val appointId :String?
    )
}
