/*
 * Holds the state for the appointment detail screen: a LiveData of AppointDoctor fetched through
 * CdmRep, plus save and cancel actions that send ids and replace that LiveData with the server's
 * reply. Reading appointInfoLiveData starts the first fetch when no value is held yet. Save and
 * cancel raise loadingIndicate before the request and lower it in both callbacks, and any failure
 * shows a short toast. The nested data classes map the JSON reply through Gson SerializedName
 * keys, and every field is nullable.
 */
package com.quamelin.cdm.model

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

/**
 *
 * 预约详情页ViewModel
 *
 */
class AppointDoctorViewModel : BaseViewModel() {
    private val _appointInfoLiveData: MutableLiveData<AppointDoctor> = MutableLiveData<AppointDoctor>()
    val appointInfoLiveData: MutableLiveData<AppointDoctor>
        get() {
            // The value stays null until a response arrives, so every read before then, including
            // repeated observer setup, starts another request.
            if (_appointInfoLiveData.value == null) {
                loadAppointmentInfo()
            }
            return _appointInfoLiveData
        }

    /**
     * 加载预约详情
     */
    fun loadAppointmentInfo() {
        // Unlike save and cancel, this fetch does not touch loadingIndicate. A failure only shows
        // a toast and leaves the current value unchanged, which is null on first load, so the next
        // read of appointInfoLiveData retries.
        CdmRep.getInstance().getAppointmentInfo(object : ResultCallback<AppointDoctor>() {
            override fun onResponse(response: AppointDoctor) {
                _appointInfoLiveData.setValue(response)
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }

    /**
     * 保存预约时间
     */
    fun saveAppointmentTime(newId: String, oldId: String) {
        // This is set before the request so the indicator shows while waiting. Each callback below
        // clears it, so both success and failure end the loading state.
        loadingIndicate.setValue(true)
        CdmRep.getInstance().saveAppointmentTime(newId, oldId, object : ResultCallback<AppointDoctor>() {
            override fun onResponse(response: AppointDoctor) {
                loadingIndicate.setValue(false)
                // The reply is a whole AppointDoctor, so the screen is rebuilt from it rather than
                // patched from the old value.
                _appointInfoLiveData.setValue(response)
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.setValue(false)
                Toaster.showShort(errorInfo)
            }
        })
    }

    /**
     * 取消预约时间
     */
    fun cancelAppointmentTime(appointId: String) {
        loadingIndicate.setValue(true)
        // This follows the same flow as saveAppointmentTime, but sends a single appointment id
        // instead of a new and an old id.
        CdmRep.getInstance().cancelAppointmentTime(appointId, object : ResultCallback<AppointDoctor>() {
            override fun onResponse(response: AppointDoctor) {
                loadingIndicate.setValue(false)
                _appointInfoLiveData.setValue(response)
            }

            override fun onFailure(errorInfo: String) {
                loadingIndicate.setValue(false)
                Toaster.showShort(errorInfo)
            }
        })
    }

    data class AppointDoctor(
        @SerializedName("right_item")
        val menuInfo: MenuInfo?,
        @SerializedName("doctor_info")
        val doctorInfo: DoctorInfo?,
        @SerializedName("reservation_info")
        val appointInfo: AppointInfo?,
        @SerializedName("reservation_record_title")
        val appointRecord: RecordInfo?,
    )

    data class MenuInfo(
        @SerializedName("link")
        val link: String?,
        @SerializedName("title")
        val title: String?,
    )

    data class DoctorInfo(
        @SerializedName("title")
        val title: String?,
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("position")
        val position: String?,
        @SerializedName("department")
        val department: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("doctor_name")
        val doctorName: String?,
        @SerializedName("hospital_name")
        val hospitalName: String?,
    )

    data class AppointInfo(
        @SerializedName("title")
        val title: String?,
        @SerializedName("click_url")
        val clickUrl: String?,
        @SerializedName("click_title")
        val clickTitle: String?,
    )

    data class RecordInfo(
        @SerializedName("title")
        val title: String?,
        @SerializedName("list")
        val buttonList: List<AppointBtn>?,
    )

    data class AppointBtn(
        @SerializedName("title")
        val title: String?,
        @SerializedName("left_btn")
        val leftBtn: AppointRecord?,
        @SerializedName("right_btn")
        val rightBtn: AppointRecord?,
    ) {
        // This returns a View visibility constant. For example, a record whose left_btn is absent
        // from the JSON has a null leftBtn and gives GONE, which hides that button. Any object,
        // even one with null fields, gives VISIBLE.
        fun leftBtnVisible(): Int = if (leftBtn == null) View.GONE else View.VISIBLE

        fun rightBtnVisible(): Int = if (rightBtn == null) View.GONE else View.VISIBLE
    }

    data class AppointRecord(
        @SerializedName("link")
        val link: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("title_color")
        val titleColor: String?,
    )
}
