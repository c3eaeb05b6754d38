/*
 * Loads and holds the nutrition home data in one LiveData. The first getMutableLiveData call
 * fetches it, and deleteNutritionMeal and updateNutritionBmi each replace it with the
 * NutConfiguredMenus the server returns after the change. Each request toggles the inherited
 * loadingIndicate around the call. On failure it only shows a toast and keeps the previous value.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.NutConfiguredMenus;
import com.quamelin.cdm.fragment.ArchiveFragment;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.hjq.toast.Toaster;

/**
 * 营养管理首页
 */
public class NutritionViewModel extends BaseViewModel {
    private final MutableLiveData<NutConfiguredMenus> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<NutConfiguredMenus> getMutableLiveData() {
        // The load starts only while no value is stored. After a failure the value is still null,
        // so the next call retries. Calls made before the first response arrives each start
        // another request.
        if (mutableLiveData.getValue() == null) loadConfiguredMenus(true);
        return mutableLiveData;
    }

    public void loadConfiguredMenus(boolean showLoading) {
        loadingIndicate.setValue(showLoading);

        CdmRep.getInstance().getNutritionHome(new ResultCallback<NutConfiguredMenus>() {
            @Override
            public void onResponse(NutConfiguredMenus response) {
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(String error) {
                loadingIndicate.setValue(false);
                Toaster.showShort(error);
            }
        });
    }

    public void deleteNutritionMeal(String timePeriod, boolean showLoading) {
        loadingIndicate.setValue(showLoading);

        CdmRep.getInstance().deleteNutritionMeal(timePeriod, new ResultCallback<NutConfiguredMenus>() {
            @Override
            public void onResponse(NutConfiguredMenus response) {
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
                // Deleting a meal also asks the archive and home screens to reload, which the BMI
                // update below does not do.
                ArchiveFragment.refreshData();
                HomeFragment.refreshData();
            }

            @Override
            public void onFailure(String error) {
                loadingIndicate.setValue(false);
                Toaster.showShort(error);
            }
        });
    }

    public void updateNutritionBmi(String height, String weight) {
        // Unlike the other loads in this class, the indicator is always shown here.
        loadingIndicate.setValue(true);

        CdmRep.getInstance().updateNutritionBmi(height, weight, new ResultCallback<NutConfiguredMenus>() {
            @Override
            public void onResponse(NutConfiguredMenus response) {
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(String error) {
                loadingIndicate.setValue(false);
                Toaster.showShort(error);
            }
        });
    }
}
