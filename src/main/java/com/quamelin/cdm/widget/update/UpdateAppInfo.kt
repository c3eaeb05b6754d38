/*
 * Holds the update record that Gson reads from JSON keys such as is_mandatory. Every field is a
 * string that defaults to empty, and the class is Parcelable so the dialog can receive it through
 * its arguments.
 */
package com.quamelin.cdm.widget.update

import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateAppInfo(
    @SerializedName("url")
    val downloadUrl: String = "",

    @SerializedName("version")
    val version: String = "",

    @SerializedName("is_mandatory")
    val isMandatory: String = "",

    @SerializedName("release_note")
    val releaseNote: String = "",

    @SerializedName("download_mode")
    val downloadMode: String = "",

    @SerializedName("about_to_update")
    val aboutToUpdate: String = ""
) : Parcelable {

    /**
     * Only "1" hides cancel. Any other value, including an empty one, shows it.
     */
    fun getCancelVisibility(): Int {
        return if (isMandatory == "1") View.GONE else View.VISIBLE
    }
}
