/*
 * Holds parameters decoded by Gson whose JSON keys differ from the property names: current_step
 * maps to step and navigationbar_title to navTitle. Every field may be null.
 */
package com.quamelin.cdm.model

import com.google.gson.annotations.SerializedName

data class VideoParams(
    @SerializedName("current_step")
    val step:String?,
    @SerializedName("image")
    val image:String?,
    @SerializedName("page")
    val page:String?,
    @SerializedName("video")
    val video:String?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("subtitle")
    val subtitle:String?,
    @SerializedName("navigationbar_title")
    val navTitle:String?
)
