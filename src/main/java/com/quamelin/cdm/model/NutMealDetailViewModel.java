/*
 * Loads one meal's detail for a meal id and date into a LiveData, and sends a selected meal to the
 * server. The first getMutableLiveData call starts the load with the indicator shown, and
 * loadMealDetail can be called again to refresh. confirmMeal posts the caller's JSON body through
 * ComRep.postEncryptJsonAsync. On success it notifies the rest of the app through EventBus events
 * and static fragment refreshes.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.NutMeal;
import com.quamelin.cdm.event.FinishNutMealDetail;
import com.quamelin.cdm.event.FinishNutSelectMeal;
import com.quamelin.cdm.event.RefreshNutManager;
import com.quamelin.cdm.fragment.ArchiveFragment;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ComRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

public class NutMealDetailViewModel extends BaseViewModel {
    private final MutableLiveData<NutMeal> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<NutMeal> getMutableLiveData(String mealId, String date) {
        if (mutableLiveData.getValue() == null) {
            loadMealDetail(mealId, date, true);
        }
        return mutableLiveData;
    }

    /**
     * Each successful response replaces the published meal. A failure shows a toast and keeps
     * whatever value was there before.
     */
    public void loadMealDetail(String mealId, String date, boolean isShow) {
        loadingIndicate.setValue(isShow);
        CdmRep.getInstance().getNutMealDetail(mealId, date, new ResultCallback<NutMeal>() {
            @Override
            public void onResponse(NutMeal response) {
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
            }

            @Override
            public void onFailure(String errorInfo) {
                loadingIndicate.setValue(false);
                Toaster.showShort(errorInfo);
            }
        });
    }

    /**
     * The caller builds postBody, and this method adds or checks no fields. The response body is
     * not read, so any success callback counts as a saved meal.
     */
    public void confirmMeal(JsonObject postBody, boolean isShow) {
        loadingIndicate.setValue(isShow);
        ComRep.postEncryptJsonAsync("https://www.nutrition-app.example/index.php?option=com_nutrition&task=postSelectedMenu&view=app",
                postBody, new ResultCallback<JsonElement>() {
            @Override
            public void onResponse(JsonElement response) {
                // Posts one event of each of three types on the default EventBus. Only subscribers
                // registered at that moment receive them, so a screen that is not subscribed is
                // not affected.
                EventBus.getDefault().post(new RefreshNutManager());
                EventBus.getDefault().post(new FinishNutSelectMeal());
                EventBus.getDefault().post(new FinishNutMealDetail());
                // The static refresh methods are called without a fragment instance, so they run
                // whether or not those screens are showing.
                ArchiveFragment.refreshData();
                HomeFragment.refreshData();
                Toaster.showShort("套餐保存成功！");
                // The indicator is cleared last, after the events, refreshes and toast.
                loadingIndicate.setValue(false);
            }

            @Override
            public void onFailure(String errorInfo) {
                // Failure clears the indicator and shows the error, like the other loads.
                loadingIndicate.setValue(false);
                // Nothing is posted or refreshed on failure, so subscribers and fragments keep
                // their current state.
                Toaster.showShort(errorInfo);
            }
        });
    }
}
