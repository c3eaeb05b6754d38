/*
 * Describes one food ingredient that Gson fills from the JSON keys named in each SerializedName
 * and that LitePal can save as a table row through LitePalSupport. Most getters return an empty
 * string for a null field, and the setters for the id, name and category fields store an empty
 * string for null. The three spell fields are the exception: their getters and setters pass values
 * through unchanged, so they can return null.
 */
package com.quamelin.cdm.entity;

import com.google.gson.annotations.SerializedName;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class FoodMaterial extends LitePalSupport {

    /**
     * The database column is declared unique with the default "unknown", so two saved rows cannot
     * share the same id.
     */
    @SerializedName("id")
    @Column(unique = true, defaultValue = "unknown")
    private String materialId;
    /**
     * The SerializedName value, not the Java name, decides which JSON key fills each field, so
     * renaming a Java field leaves the JSON mapping alone but renames its LitePal column.
     */
    @SerializedName("code")
    private String materialCode;
    @SerializedName("name")
    private String materialName;
    @SerializedName("sub_category_id")
    private String subCategoryId;
    @SerializedName("sub_category_name")
    private String subCategoryName;
    @SerializedName("root_category_id")
    private String rootCategoryId;
    @SerializedName("root_category_name")
    private String rootCategoryName;
    /**
     * Span, the min and max values and the default value are kept as strings, so a caller that
     * needs numbers must parse them and handle the empty string returned for null.
     */
    @SerializedName("span")
    private String span;
    @SerializedName("min_value")
    private String minValue;
    @SerializedName("max_value")
    private String maxValue;
    @SerializedName("default_value")
    private String defaultValue;
    @SerializedName("measurement_url")
    private String measurementUrl;
    @SerializedName("material_name_spell")
    private String materialNameSpell;
    @SerializedName("sub_category_name_spell")
    private String subCategoryNameSpell;
    @SerializedName("root_category-name_spell")
    private String rootCategoryNameSpell;

    /**
     * Code, span, the value range, the default value and the measurement URL have no setters here,
     * so their values come from whatever fills the fields directly, such as Gson.
     */
    public String getMaterialCode() {
        return this.materialCode == null ? "" : this.materialCode;
    }

    public String getSpan() {
        return this.span == null ? "" : this.span;
    }

    public String getMinValue() {
        return this.minValue == null ? "" : this.minValue;
    }

    public String getMaxValue() {
        return this.maxValue == null ? "" : this.maxValue;
    }

    public String getDefaultValue() {
        return this.defaultValue == null ? "" : this.defaultValue;
    }

    public String getMeasurementUrl() {
        return this.measurementUrl == null ? "" : this.measurementUrl;
    }

    public String getMaterialId() {
        return this.materialId == null ? "" : this.materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId == null ? "" : materialId;
    }

    public String getMaterialName() {
        return this.materialName == null ? "" : this.materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName == null ? "" : materialName;
    }

    public String getSubCategoryId() {
        return this.subCategoryId == null ? "" : this.subCategoryId;
    }

    public void setSubCategoryId(String sub_category_id) {
        this.subCategoryId = sub_category_id == null ? "" : sub_category_id;
    }

    public String getSubCategoryName() {
        return this.subCategoryName == null ? "" : this.subCategoryName;
    }

    public void setSubCategoryName(String sub_category_name) {
        this.subCategoryName = sub_category_name == null ? "" : sub_category_name;
    }

    public String getRootCategoryId() {
        return this.rootCategoryId == null ? "" : this.rootCategoryId;
    }

    public void setRootCategoryId(String root_category_id) {
        this.rootCategoryId = root_category_id == null ? "" : root_category_id;
    }

    public String getRootCategoryName() {
        return this.rootCategoryName == null ? "" : this.rootCategoryName;
    }

    public void setRootCategoryName(String root_category_name) {
        this.rootCategoryName = root_category_name == null ? "" : root_category_name;
    }

    /**
     * Returns null when unset, unlike the getters above.
     */
    public String getMaterialNameSpell() {
        return materialNameSpell;
    }

    public void setMaterialNameSpell(String materialNameSpell) {
        this.materialNameSpell = materialNameSpell;
    }

    public String getSubCategoryNameSpell() {
        return subCategoryNameSpell;
    }

    public void setSubCategoryNameSpell(String subCategoryNameSpell) {
        this.subCategoryNameSpell = subCategoryNameSpell;
    }

    public String getRootCategoryNameSpell() {
        return rootCategoryNameSpell;
    }

    public void setRootCategoryNameSpell(String rootCategoryNameSpell) {
        this.rootCategoryNameSpell = rootCategoryNameSpell;
    }
}
