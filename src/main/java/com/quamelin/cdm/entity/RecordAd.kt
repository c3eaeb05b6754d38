/*
 * Holds an ad id and two URLs, which Gson maps from the SerializedName keys, and stores them in a
 * Parcel as three nullable strings.
 */
package com.quamelin.cdm.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecordAd(
    @SerializedName("advertisement_id") val id: String?,
    @SerializedName("ad_url") val adUrl: String?,
    @SerializedName("file_url") val fileUrl: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(adUrl)
            writeString(fileUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<RecordAd> {
        /**
         * Reads the strings in the same order that writeToParcel writes them, so changing only one
         * of the two orders swaps fields.
         */
        override fun createFromParcel(parcel: Parcel) = RecordAd(parcel.readString(), parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<RecordAd>(size)
    }
}
