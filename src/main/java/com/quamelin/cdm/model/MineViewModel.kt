/*
 * Keeps the current user's profile in LiveData and fetches it through HmpRep.getUserProfile the
 * first time the LiveData is requested while it has no value. A successful response replaces the
 * value. A failure clears it to null and shows the error as a short toast, so a later
 * getMutableLiveData call requests it again. The nested data classes are the Gson mapping targets
 * for the profile payload.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class MineViewModel : BaseViewModel() {
    private val profileLiveData = MutableLiveData<MineProfile>()

    fun getMutableLiveData(): MutableLiveData<MineProfile> {
        // A null value means not yet loaded, last load failed, or a load still in flight, so two
        // calls before a response each start a request.
        if (null == profileLiveData.value) {
            loadMineProfile()
        }
        return profileLiveData
    }


    fun loadMineProfile() {
        HmpRep.getUserProfile(object : ResultCallback<MineProfile>() {
            override fun onFailure(errorInfo: String) {
                // Resetting to null keeps the lazy check in getMutableLiveData willing to retry.
                profileLiveData.value = null
                Toaster.showShort(errorInfo)
            }

            override fun onResponse(response: MineProfile) {
                profileLiveData.value = response
            }
        })
    }

    /**
     * Every field is nullable, so a key absent from the response leaves null and callers must
     * handle it.
     */
    data class MineProfile(
        @SerializedName("age") val age: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("nurse") val nurse: String?,
        @SerializedName("doctor") val doctor: String?,
        @SerializedName("gender") val gender: String?,
        @SerializedName("avatar_url") val avatarUrl: String?,
        @SerializedName("reg_date") val regDate: String?,
        @SerializedName("nutritionist") val nutritionist: String?,
        @SerializedName("hospital_id") val hospitalId: String?,
        @SerializedName("avatar_alart") val avatarAlert: IconLink?,
        @SerializedName("logout") val userLogout: IconLink?,
        @SerializedName("my_orders") val myOrders: IconLink?,
        @SerializedName("my_points") val myPoints: IconLink?,
        @SerializedName("my_reports") val myReports: IconLink?,
        @SerializedName("healthmgntplan") val healthPlan: IconLink?,
        @SerializedName("list") val functions: List<IconLink>?
    ) {


    }

    /**
     * One shape is shared by each single menu entry and by every item of the functions list.
     */
    data class IconLink(
        @SerializedName("icon") val icon: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("name") val name: String?
    )
}
