/*
 * Backs the nutrition meal selection screen. loadRecommendMenu fetches a page of recommended meals
 * for a time period and food tag into recommendLiveData. loadCustomizeMenu and deleteFood both
 * replace customizeLiveData with the custom menu the server returns. confirmMeal saves a custom
 * meal by name and token, and on success it notifies other screens through EventBus and static
 * fragment refreshes. Each request sets the inherited loadingIndicate first and clears it in both
 * callbacks. A failure only shows a short toast and leaves the LiveData values as they were.
 */
package com.quamelin.cdm.model;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.NutCustomizeFood;
import com.quamelin.cdm.entity.NutMeal;
import com.quamelin.cdm.entity.NutTag;
import com.quamelin.cdm.event.FinishNutSelectMeal;
import com.quamelin.cdm.event.RefreshNutManager;
import com.quamelin.cdm.fragment.ArchiveFragment;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ComRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 营养管理 - 推荐食物
 */
public class NutSelectMealViewModel extends BaseViewModel {
    /**
     * Holds the latest page of recommendations. Each response replaces the previous value rather
     * than appending to it, so any collecting of pages is left to the observer.
     */
    private final MutableLiveData<RecommendConfig> recommendLiveData = new MutableLiveData<>();
    /**
     * Shared by loadCustomizeMenu and deleteFood, so an observer gets the same CustomizeConfig
     * shape whether the menu was freshly loaded or returned after a deletion.
     */
    private final MutableLiveData<CustomizeConfig> customizeLiveData = new MutableLiveData<>();

    public MutableLiveData<RecommendConfig> getRecommendLiveData() {
        return recommendLiveData;
    }

    public MutableLiveData<CustomizeConfig> getCustomizeLiveData() {
        return customizeLiveData;
    }

    /**
     * Only this load raises the inherited requesting flag. It stays true from the call until
     * either callback runs. setValue must run on the main thread, so this method must be called
     * from it.
     */
    public void loadRecommendMenu(String timePeriod, String foodTag, int pageNo, boolean showLoading) {
        requesting = true;
        loadingIndicate.setValue(showLoading);
        CdmRep.getInstance().getNutRecommendMenu(timePeriod, foodTag, pageNo, new ResultCallback<RecommendConfig>() {
            @Override
            public void onResponse(RecommendConfig response) {
                requesting = false;
                loadingIndicate.setValue(false);
                recommendLiveData.setValue(response);
            }

            @Override
            public void onFailure(String error) {
                requesting = false;
                loadingIndicate.setValue(false);
                Toaster.showShort(error);
            }
        });
    }

    public void loadCustomizeMenu(String timePeriod, boolean showLoading) {
        loadingIndicate.setValue(showLoading);
        CdmRep.getInstance().getNutCustomizeMenu(timePeriod, new ResultCallback<CustomizeConfig>() {
            @Override
            public void onResponse(CustomizeConfig response) {
                loadingIndicate.setValue(false);
                customizeLiveData.setValue(response);
            }

            @Override
            public void onFailure(String error) {
                loadingIndicate.setValue(false);
                Toaster.showShort(error);
            }
        });
    }

    /**
     * The caller builds the request body. The response is a full CustomizeConfig, which replaces
     * customizeLiveData so the menu shown reflects the deletion without a separate reload.
     */
    public void deleteFood(JsonObject jsonObject, boolean showLoading) {
        loadingIndicate.setValue(showLoading);
        ComRep.postEncryptJsonAsync(
                "https://www.health-service.example/cdm/index.php?option=com_nutrition&task=deleteCustomMeal&view=app",
                jsonObject,
                new ResultCallback<CustomizeConfig>() {
                    @Override
                    public void onResponse(CustomizeConfig response) {
                        loadingIndicate.setValue(false);
                        customizeLiveData.setValue(response);
                    }

                    @Override
                    public void onFailure(String error) {
                        Toaster.showShort(error);
                        loadingIndicate.setValue(false);
                    }
                });
    }

    /**
     * Always shows the loading indicator. A missing name or token is sent as an empty string
     * because the getters map null to "".
     */
    public void confirmMeal(CustomizeConfig bodyConfig) {
        confirmMeal(bodyConfig.getMealName(), bodyConfig.getNutToken(), true);
    }

    public void confirmMeal(String mealName, String nutToken, boolean showLoading) {
        loadingIndicate.setValue(showLoading);
        CdmRep.getInstance().confirmNutCustomizeMeal(mealName, nutToken, new ResultCallback<JsonElement>() {
            @Override
            public void onResponse(JsonElement response) {
                // Events and fragment refreshes run only on success, before the toast and before
                // loading is cleared. Nothing is posted on failure.
                EventBus.getDefault().post(new RefreshNutManager());
                EventBus.getDefault().post(new FinishNutSelectMeal());
                ArchiveFragment.refreshData();
                HomeFragment.refreshData();
                Toaster.showShort("套餐保存成功！");
                loadingIndicate.setValue(false);
            }

            @Override
            public void onFailure(String error) {
                Toaster.showShort(error);
                loadingIndicate.setValue(false);
            }
        });
    }


    public static class RecommendConfig {
        @SerializedName("last_page")
        private int lastPage;
        @SerializedName("tags")
        private List<NutTag> allTags;
        @SerializedName("recommend_menus")
        private List<NutMeal> nutMeals;

        /**
         * Converts the numeric flag: last_page 1 gives true, while 0 or an absent field gives
         * false.
         */
        public boolean getLastPage() {
            return lastPage != 0;
        }

        public List<NutTag> getAllTags() {
            // The empty list is created once and stored, so repeated calls return the same
            // instance and any items the caller adds persist.
            if (allTags == null) allTags = new ArrayList<>();
            return allTags;
        }

        public List<NutMeal> getNutMeals() {
            if (nutMeals == null) nutMeals = new ArrayList<>();
            return nutMeals;
        }

    }


    public static class CustomizeConfig {
        @SerializedName("mtype")
        private String timePeriod;
        @SerializedName("is_modified")
        private String isModified;
        @SerializedName("nut_token")
        private String nutToken;
        @SerializedName("name")
        private String mealName;
        @SerializedName("meals")
        private List<NutCustomizeFood> nutFoods;

        /**
         * Only the exact string "1" counts as modified. "0", any other text or a missing field
         * gives false.
         */
        public boolean getIsModified() {
            return "1".equals(isModified);
        }

        /**
         * Null becomes "" here, and that is the value confirmMeal(CustomizeConfig) sends.
         */
        public String getNutToken() {
            return nutToken == null ? "" : nutToken;
        }

        public String getTimePeriod() {
            return timePeriod == null ? "" : timePeriod;
        }

        public String getMealName() {
            return mealName == null ? "" : mealName;
        }

        public List<NutCustomizeFood> getNutFoods() {
            if (nutFoods == null) nutFoods = new ArrayList<>();
            return nutFoods;
        }
    }
}
