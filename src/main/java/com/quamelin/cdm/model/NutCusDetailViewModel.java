/*
 * Requests a customized meal's detail by meal id and token and publishes it through a LiveData. It
 * then passes the response's ingredient version to MaterialHelper.initDatabase. Nothing loads on
 * its own: getMutableLiveData only returns the holder, so the screen must call
 * loadNutCustomizeDetail to fill it.
 */
package com.quamelin.cdm.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.quamelin.cdm.entity.NutCustomizeFood;
import com.quamelin.cdm.entity.NutMaterial;
import com.quamelin.cdm.helper.MaterialHelper;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.google.gson.annotations.SerializedName;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class NutCusDetailViewModel extends BaseViewModel {
    private final MutableLiveData<NutCustomizeDetail> mutableLiveData = new MutableLiveData<>();

    public MutableLiveData<NutCustomizeDetail> getMutableLiveData() {
        return mutableLiveData;
    }

    public void loadNutCustomizeDetail(String mealId, String nutToken, boolean isShow) {
        loadingIndicate.setValue(isShow);
        CdmRep.getInstance().getNutCustomizeDetail(mealId, nutToken, new ResultCallback<NutCustomizeDetail>() {
            @Override
            public void onResponse(NutCustomizeDetail response) {
                loadingIndicate.setValue(false);
                mutableLiveData.setValue(response);
                // The version is passed on after the value is published. A missing
                // "ingredient_version" reaches initDatabase as "", because getVersion maps null to
                // "".
                MaterialHelper.initDatabase(response.getVersion());
            }

            @Override
            public void onFailure(String errorInfo) {
                loadingIndicate.setValue(false);
                Toaster.showShort(errorInfo);
            }
        });
    }

    public static class NutCustomizeDetail {
        @SerializedName("ingredient_version")
        private String version;
        @SerializedName("meal")
        private NutCustomizeFood nutFood;
        @SerializedName("image_content_uris")
        private List<String> imagePathList;
        @SerializedName("recommend_ingredients")
        private List<NutMaterial> recommendNutMaterials;

        public String getVersion() {
            return version == null ? "" : version;
        }

        public NutCustomizeFood getNutFood() {
            return nutFood;
        }

        public List<NutMaterial> getRecommendNutMaterials() {
            if (recommendNutMaterials == null) {
                recommendNutMaterials = new ArrayList<>();
            }
            // A missing "recommend_ingredients" key becomes an empty list that is kept in the
            // field, so the same list comes back on later calls.
            return recommendNutMaterials;
        }

        /**
         * When the response has no image list, the meal's icon becomes a one-element list, stored
         * in the field so later calls return that same list. If the icon is empty, the field stays
         * null and null is returned. This method reads nutFood, so it relies on the "meal" object
         * being present.
         */
        public List<String> getImagePathList() {
            if (imagePathList == null) {
                if (!TextUtils.isEmpty(nutFood.getIcon())) {
                    imagePathList = new ArrayList<>();
                    imagePathList.add(nutFood.getIcon());
                }
            }
            return imagePathList;
        }
    }
}
