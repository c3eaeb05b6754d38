package com.quamelin.cdm.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class NutMaterial {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("weight")
    private String weight;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public String getWeightUnit() {
        // A null or empty weight gives ""; otherwise "克" is appended to the raw text, so "150"
        // gives "150克", the form the weight dialog writes. The text is not checked to be a number.
        return TextUtils.isEmpty(weight) ? "" : String.format("%1$s克", weight);
    }
}
