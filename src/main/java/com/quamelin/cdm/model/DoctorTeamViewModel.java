/*
 * Fetches the doctor team through CdmRep and publishes it through LiveData. getDoctorTeam requests
 * only while no value is held, and loadDoctorTeam always refetches. Failures turn off the loading
 * indicator and show the error text as a toast.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.DoctorTeam;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.hjq.toast.Toaster;

public class DoctorTeamViewModel extends BaseViewModel {

    private final MutableLiveData<DoctorTeam> doctorTeam = new MutableLiveData<>();

    public MutableLiveData<DoctorTeam> getDoctorTeam() {
        // A null reply leaves the value null, so the next call fetches again.
        if (doctorTeam.getValue() == null) {
            loadDoctorTeam();
        }
        return doctorTeam;
    }

    public void loadDoctorTeam() {
        loadingIndicate.setValue(true);
        CdmRep.getInstance().getDoctorTeam(new ResultCallback<DoctorTeam>() {
            @Override
            public void onResponse(DoctorTeam response) {
                loadingIndicate.setValue(false);
                doctorTeam.setValue(response);
            }

            @Override
            public void onFailure(String errorInfo) {
                loadingIndicate.setValue(false);
                Toaster.showShort(errorInfo);
            }
        });
    }
}
