package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A cooking method entry mapped from JSON by Gson via the serialized names, with an id, a name and
 * an active flag. Each getter turns null into an empty string.
 */
public class CookingMethod {

    /*********************************************
     *
     * Field Definition
     *
     *********************************************/

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "is_active")
    private String isActive;

    /*********************************************
     * 
     * Getter
     *
     *********************************************/

    public String getId() {
        return id == null ? "" : id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * The active flag is text, not a boolean, so callers must compare it as a string.
     */
    public String getIsActive() {
        return isActive == null ? "" : isActive;
    }
}
