/*
 * Holds one user-defined food as Gson reads it from JSON. Its text fields read as "" when absent,
 * its ingredient and cooking-method lists are created empty and kept on first access, and it
 * carries a selection flag that callers set themselves.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义食物
 */
public class NutCustomizeFood {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("brief")
    private String brief;
    @SerializedName("weight_text")
    private String weightText;
    @SerializedName("is_principal")
    private String isPrincipal;
    @SerializedName("ingredients")
    private List<NutMaterial> nutMaterials;
    @SerializedName("cooking_method")
    private List<CookingMethod> cookingMethod;

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getBrief() {
        return brief == null ? "" : brief;
    }

    public String getWeightText() {
        return weightText == null ? "" : weightText;
    }

    /**
     * Returned as the raw text, unlike NutRecommendFood, which turns its is_principal value into a
     * boolean.
     */
    public String getIsPrincipal() {
        return isPrincipal == null ? "" : isPrincipal;
    }

    public List<NutMaterial> getNutMaterials() {
        if (nutMaterials == null) {
            nutMaterials = new ArrayList<>();
        }
        return nutMaterials;
    }

    public List<CookingMethod> getCookingMethod() {
        if (cookingMethod == null) {
            cookingMethod = new ArrayList<>();
        }
        return cookingMethod;
    }

}
