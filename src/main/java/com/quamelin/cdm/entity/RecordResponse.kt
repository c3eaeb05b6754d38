/*
 * Holds three texts and an optional RecordAd, which Gson maps from JSON, and writes them to a
 * Parcel as three strings, then a presence flag, then the ad's own fields.
 */
package com.quamelin.cdm.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecordResponse(
    @SerializedName("detail") val detail: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subTitle: String?,
    @SerializedName("ad") val advertisement: RecordAd?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(detail)
            writeString(title)
            writeString(subTitle)
            // The 0/1 flag tells createFromParcel whether ad fields follow, because a null ad
            // writes nothing after it.
            if (advertisement == null) {
                writeInt(0)
            } else {
                writeInt(1)
                advertisement.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RecordResponse> {
        /**
         * Reads in write order; the ad's strings come straight after the flag from the same
         * parcel, so they must stay last.
         */
        override fun createFromParcel(parcel: Parcel) =
            RecordResponse(
                parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else RecordAd.createFromParcel(
                    parcel
                )
            )

        override fun newArray(size: Int) = arrayOfNulls<RecordResponse>(size)
    }
}
