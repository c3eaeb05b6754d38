/*
 * Fetches service information through CdmRep into a LiveData the UI observes, and declares the
 * Gson-mapped response models. getServiceData reuses a stored response and loads only while none
 * is held, while loadServiceData always sends a new request.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class ServiceViewModel : BaseViewModel() {
     private val mutableLiveData = MutableLiveData<ServiceInfo>()

    fun getServiceData(): MutableLiveData<ServiceInfo> {
        // A failed load leaves the value null, so the next call retries; after a success, later
        // calls return the stored response without refetching.
        if(mutableLiveData.value == null){
            loadServiceData()
        }
        return mutableLiveData
    }

    fun loadServiceData() {
        CdmRep.getInstance().getService(object : ResultCallback<ServiceInfo>() {
            override fun onResponse(response: ServiceInfo) {
                // Assigning value rather than postValue requires this callback to run on the main
                // thread.
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                // Setting null notifies observers with null, so they must handle a missing
                // ServiceInfo.
                mutableLiveData.value = null
                Toaster.showShort(errorInfo)
            }
        })
    }

    /**
     * One entry of serviceList, with each field filled from the JSON key in its annotation;
     * productId is private, so it cannot be read outside this class.
     */
    data class Service(
        @SerializedName("productID")
            private val productId: String? = "",

        @SerializedName("title")
            val title: String? = "",

        @SerializedName("thumb")
            val thumb: String? = "",

        @SerializedName("desc")
            val desc: String? = "",

        @SerializedName("specialDesc")
            val specialDesc: String? = "",

        @SerializedName("detailUrl")
            val detailUrl: String? = "",

        @SerializedName("detailTitle")
            val detailTitle: String? = "",

        @SerializedName("click_url")
            val clickUrl: String? = "",

        @SerializedName("click_title")
            val clickTitle: String? = "",

        @SerializedName("extensionJson")
            val extensionJson: String? = "",

        @SerializedName("eventID")
            val eventID: String? = "",

        @SerializedName("serviceCode")
            val serviceCode: String? = "",

        @SerializedName("activatedDesc")
            val activatedDesc: String? = "",

        @SerializedName("activated")
            val isActivated: Boolean = false,

        @SerializedName("complimentary")
            val isComplimentary: Boolean = false
    )

    /**
     * serviceList stays null when the JSON omits it.
     */
    data class ServiceInfo(
            @SerializedName("topImg")
            val topImg: String? = "",

            @SerializedName("serviceList")
            var serviceList: List<Service>? = null
    )
}
