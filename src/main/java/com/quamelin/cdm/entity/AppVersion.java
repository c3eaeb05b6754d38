/*
 * Describes an available app update and is mapped from JSON by Gson through the serialized name on
 * each field. The two int fields act as flags, and the two string getters turn null into an empty
 * string.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

public class AppVersion {

    /*********************************************
     *
     * Field
     *
     *********************************************/
    @SerializedName("about_to_update")
    private int aboutToUpdate;

    @SerializedName(value = "is_mandatory")
    private int isMandatory;

    @SerializedName(value = "url")
    private String url;

    @SerializedName(value = "release_note")
    private String releaseNote;


    /*********************************************
     *
     * Getter
     *
     *********************************************/

    public int getAboutToUpdate() {
        // A key missing from the JSON leaves this at 0, and the same holds for isMandatory.
        return aboutToUpdate;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getReleaseNote() {
        return releaseNote == null ? "" : releaseNote;
    }
}
