/*
 * Describes one recommended ingredient or self-built recipe as Gson reads it from JSON. Text
 * getters give "" for absent keys, and the indicator list is created and kept on first access.
 * Unlike NutCustomizeFood, ingredients and cooking method arrive here as single strings, and total
 * is the one field with a setter.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资源推荐食材/自建食谱
 */
public class NutRecommendFood implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("total")
    private String total;
    @SerializedName("weight_text")
    private String weightText;
    @SerializedName("unit")
    private String unit;
    @SerializedName("brief")
    private String brief;
    @SerializedName("ingredients_text")
    private String material;
    @SerializedName("process")
    private String process;
    @SerializedName("cooking_method")
    private String cookingMethod;
    @SerializedName("is_principal")
    private String isPrincipal;
    @SerializedName("indicators")
    private List<NutIndicator> indicators;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public String getBrief() {
        return brief == null ? "" : brief;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    /**
     * Stores "" in place of null, matching what getTotal reports for an absent total.
     */
    public void setTotal(String total) {
        this.total = total == null ? "" : total;
    }

    public String getWeightText() {
        return weightText == null ? "" : weightText;
    }

    public String getProcess() {
        return process == null ? "" : process;
    }

    public String getMaterial() {
        return material == null ? "" : material;
    }

    public String getCookingMethod() {
        return cookingMethod == null ? "" : cookingMethod;
    }

    /**
     * True unless the text is exactly "0": "1", "", any other value and an absent key (null) all
     * give true, so only an explicit "0" marks a food as not principal.
     */
    public boolean getIsPrincipal() {
        return !"0".equals(isPrincipal);
    }

    public List<NutIndicator> getIndicators() {
        if (indicators == null) {
            indicators = new ArrayList<>();
        }
        return indicators;
    }
}
