/*
 * Holds one tag read from JSON by Gson. String getters never return null, and the integer flag is
 * read as a boolean.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NutTag implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("is_active")
    private int isActive;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Any nonzero is_active counts as active, so 1 or 2 give true and only 0 gives false.
     */
    public boolean getIsActive() {
        return isActive != 0;
    }

}
