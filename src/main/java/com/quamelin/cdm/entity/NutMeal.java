/*
 * Describes one meal-period entry as Gson reads it: id, name, totals, the period from "mtype", an
 * icon, and lists of indicators, tags and recommended foods. Text getters give "" for absent keys.
 * Each list getter creates and stores an empty list when the JSON had none, so later calls return
 * the same list and items added to it stay.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐段配置项
 */
public class NutMeal {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("total_text")
    private String totalText;
    @SerializedName("mtype")
    private String timePeriod;
    @SerializedName("weight_text")
    private String weightText;
    @SerializedName("icon")
    private String icon;
    @SerializedName("indicators")
    private List<NutIndicator> indicators;
    @SerializedName("tags")
    private List<NutTag> nutTags;
    /**
     * The recommended foods arrive under the "meals" key and are read through getNutFoods.
     */
    @SerializedName("meals")
    private List<NutRecommendFood> nutRecommendFoods;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getTimePeriod() {
        return timePeriod == null ? "" : timePeriod;
    }

    public String getWeightText() {
        return weightText == null ? "" : weightText;
    }

    public String getTotalText() {
        return totalText == null ? "" : totalText;
    }

    public List<NutTag> getNutTags() {
        if (nutTags == null) {
            nutTags = new ArrayList<>();
        }
        return nutTags;
    }

    public List<NutIndicator> getIndicators() {
        if (indicators == null) {
            indicators = new ArrayList<>();
        }
        return indicators;
    }

    public List<NutRecommendFood> getNutFoods() {
        if (nutRecommendFoods == null) {
            nutRecommendFoods = new ArrayList<>();
        }
        return nutRecommendFoods;
    }
}
