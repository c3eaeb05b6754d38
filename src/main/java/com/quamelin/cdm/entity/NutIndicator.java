/*
 * Describes one nutrient indicator from the energy overview, filled by Gson from JSON; text
 * getters give "" for absent keys, and the concern flag is true only for 1.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 能量总览中营养指标
 */
public class NutIndicator implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("is_concerned")
    private int isConcerned;
    @SerializedName("value")
    private String value;
    @SerializedName("unit")
    private String unit;
    @SerializedName("actual_value")
    private String actual;
    @SerializedName("plan_text")
    private String planText;
    @SerializedName("intake_type")
    private String intakeType;
    @SerializedName("intake_text")
    private String intakeText;

    public boolean getIsConcerned() {
        return isConcerned == 1;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public String getActual() {
        return actual == null ? "" : actual;
    }

    /**
     * Joins the actual value and the unit with no space: "120" and "kcal" give "120kcal", a
     * missing unit gives "120", and a missing actual value gives "" even when a unit exists, while
     * an actual value of "" with unit "g" gives "g".
     */
    public String getActualText() {
        return actual == null ? "" : String.format("%1$s%2$s", actual, getUnit());
    }

    public String getPlanText() {
        return planText == null ? "" : planText;
    }

    public String getIntakeType() {
        return intakeType == null ? "" : intakeType;
    }

    public String getIntakeText() {
        return intakeText == null ? "" : intakeText;
    }
}
