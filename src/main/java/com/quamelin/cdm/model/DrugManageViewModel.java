/*
 * Loads medication management data through CdmRep and publishes it through LiveData. The first
 * read of the LiveData triggers a load with the indicator shown. Explicit reloads can choose
 * whether to show the indicator, and failures show the error as a toast. The nested classes map
 * server keys through SerializedName and never hand out null lists or strings.
 */
package com.quamelin.cdm.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.annotations.SerializedName;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class DrugManageViewModel extends BaseViewModel {

    private final MutableLiveData<DrugManageData> mutableLiveData = new MutableLiveData<>();

    /**
     * Loads only while no value is held. A null reply or a failure leaves the value null, so the
     * next call requests again.
     */
    public MutableLiveData<DrugManageData> getMutableLiveData() {
        if (mutableLiveData.getValue() == null) {
            loadDrugManageRecord(true);
        }
        return mutableLiveData;
    }

    public void loadDrugManageRecord(boolean isLoading) {
        // Passing false skips the indicator, and both callbacks still set it to false.
        loadingIndicate.setValue(isLoading);
        CdmRep.getInstance().getDrugManage(new ResultCallback<DrugManageData>() {
            @Override
            public void onResponse(DrugManageData response) {
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(String errorInfo) {
                Toaster.showShort(errorInfo);
                loadingIndicate.setValue(false);
            }
        });
    }

    /**
     * SerializedName ties each field to its server key, so the fields can be renamed without
     * changing the JSON mapping.
     */
    public static class DrugManageData {

        @SerializedName("prescription")
        private List<Prescription> prescriptionList;

        @SerializedName("other_medication")
        private List<Prescription> optionalDrugList;

        @SerializedName("fp_after_medication")
        private List<DrugFollowUp> drugFollowUpList;

        public List<Prescription> getPrescriptionList() {
            // The empty list is stored, so the same instance is returned afterwards. The other two
            // list getters behave the same way.
            if (prescriptionList == null) {
                prescriptionList = new ArrayList<>();
            }
            return prescriptionList;
        }

        public List<Prescription> getOptionalDrugList() {
            if (optionalDrugList == null) {
                optionalDrugList = new ArrayList<>();
            }
            return optionalDrugList;
        }

        public List<DrugFollowUp> getDrugFollowUpList() {
            if (drugFollowUpList == null) {
                drugFollowUpList = new ArrayList<>();
            }
            return drugFollowUpList;
        }
    }

    public static class Prescription {

        @SerializedName("prescription_id")
        private String prescriptionId;

        @SerializedName("check_in")
        private String checkIn;

        @SerializedName("medicine")
        private String medicine;

        @SerializedName("usage")
        private String usage;

        @SerializedName("record_time")
        private String recordTime;

        public String getPrescriptionId() {
            return prescriptionId != null ? prescriptionId : "";
        }

        public String getCheckIn() {
            return checkIn != null ? checkIn : "";
        }

        public String getMedicine() {
            return medicine != null ? medicine : "";
        }

        public String getUsage() {
            return usage != null ? usage : "";
        }

        public String getRecordTime() {
            // Null or empty gives a placeholder label rather than an empty string.
            // DrugFollowUp.getRecordTime returns an empty string instead, so the two differ for
            // missing times.
            return TextUtils.isEmpty(recordTime) ? "记录时间：- -" : recordTime;
        }
    }

    public static class DrugFollowUp {

        @SerializedName("symptom")
        private String symptom;

        @SerializedName("state")
        private String state;

        @SerializedName("record_time")
        private String recordTime;

        public String getState() {
            return state != null ? state : "";
        }

        public String getSymptom() {
            return symptom != null ? symptom : "";
        }

        public String getRecordTime() {
            return recordTime != null ? recordTime : "";
        }
    }

}
