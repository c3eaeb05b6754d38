/*
 * Wraps the list under the JSON key "ingredients"; the getter creates and keeps an empty list when
 * none was set, so it never returns null.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FoodMaterialList {

    @SerializedName("ingredients")
    private List<FoodMaterial> materialList;

    public List<FoodMaterial> getMaterialList() {
        if (this.materialList == null) {
            this.materialList = new ArrayList<>();
        }
        return this.materialList;
    }
}
