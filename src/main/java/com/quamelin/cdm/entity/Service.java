/*
 * Describes a service entry read by Gson, with an icon, a text, a button label, title and target,
 * and a sample link and title. String getters return an empty string in place of null. isPay
 * returns the parsed flag, which stays false when the key is absent.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Service implements Serializable {
    /**
     * The JSON key is ico while the field is icon. Renaming the field therefore leaves the wire
     * name unchanged.
     */
    @SerializedName("ico")
    private String icon;
    @SerializedName("text")
    private String text;
    @SerializedName("btn_text")
    private String btnText;
    @SerializedName("btn_url")
    private String btnUrl;
    @SerializedName("btn_title")
    private String btnTitle;
    /**
     * The field and its getter share the name isPay without clashing, because Java keeps fields
     * and methods apart.
     */
    @SerializedName("is_pay")
    private boolean isPay;
    @SerializedName("sample_url")
    private String sampleUrl;
    @SerializedName("sample_title")
    private String sampleTitle;

    public boolean isPay() {
        return isPay;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getBtnText() {
        return btnText == null ? "" : btnText;
    }

    public String getBtnUrl() {
        return btnUrl == null ? "" : btnUrl;
    }

    public String getBtnTitle() {
        return btnTitle == null ? "" : btnTitle;
    }

    public String getSampleUrl() {
        return sampleUrl == null ? "" : sampleUrl;
    }

    public String getSampleTitle() {
        return sampleTitle == null ? "" : sampleTitle;
    }
}
