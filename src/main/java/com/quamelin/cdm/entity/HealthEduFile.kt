/*
 * Holds one health-education item that Gson parses from JSON using the serialized names, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * mirror each other field by field, so a field that is added or moved must change in both at once.
 * Nested quiz questions use HealthQuestion's own parcel code, and recommended items reuse this
 * class recursively. Three helpers turn optional content into View visibility constants.
 */
package com.quamelin.cdm.entity

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName

data class HealthEduFile(
        @SerializedName("create_time") val createTime: Int? = 0,
        @SerializedName("category") val category: String? = "",
        @SerializedName("title") val title: String? = "",
        @SerializedName("type") val type: String? = "",
        @SerializedName("link") val link: String? = "",
        @SerializedName("file_id") val fileId: String? = "",
        @SerializedName("file_url") val fileUrl: String? = "",
        @SerializedName("file_img_url") val fileImgUrl: String? = "",
        @SerializedName("desciption") val description: String? = "",
        @SerializedName("finished_study") val finishedStudy: String? = "",
        @SerializedName("has_like") var hasLike: String? = "",
        @SerializedName("like_number") var likeNumber: String? = "",
        @SerializedName("watch_number") val watchNumber: String? = "",
        @SerializedName("health_edu_test_record_url") val testRecordUrl: String? = "",
        @SerializedName("hospital_recommendation_rate") val recommendRate: String? = "",
        @SerializedName("health_edu_test") val healthEduTest: List<HealthQuestion>? = null,
        @SerializedName("recommendation") val recommendation: List<HealthEduFile>? = null
) : Parcelable {
    // Nullable values and lists are preceded by a 0/1 presence flag; lists then carry their size
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { HealthQuestion.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { CREATOR.createFromParcel(parcel) }) {
    }

    /**
     * The write order here fixes the layout that the Parcel constructor reads back. createTime
     * needs a presence flag because writeString already encodes a null string but writeInt cannot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(createTime)
        }
        parcel.writeString(category)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(link)
        parcel.writeString(fileId)
        parcel.writeString(fileUrl)
        parcel.writeString(fileImgUrl)
        parcel.writeString(description)
        parcel.writeString(finishedStudy)
        parcel.writeString(hasLike)
        parcel.writeString(likeNumber)
        parcel.writeString(watchNumber)
        parcel.writeString(testRecordUrl)
        parcel.writeString(recommendRate)
        // A list of two questions is written as 1, 2 and then each question's fields in turn. A
        // null list writes only 0, so an empty list (1, 0) reads back as empty, not null.
        if (healthEduTest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(healthEduTest.size)
            for (question in healthEduTest) {
                question.writeToParcel(parcel, flags)
            }
        }
        if (recommendation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommendation.size)
            // Each recommended item also writes its own nested recommendations, so how deep this
            // goes depends only on the data.
            for (file in recommendation) {
                file.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels, and newArray only allocates
     * an array whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<HealthEduFile> {
        override fun createFromParcel(parcel: Parcel): HealthEduFile {
            return HealthEduFile(parcel)
        }

        override fun newArray(size: Int): Array<HealthEduFile?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns GONE when the quiz list is null or empty and VISIBLE otherwise. The two helpers
     * below apply the same rule to the test-record link and the recommendation list.
     */
    fun selfTestVisible(): Int {
        return if (healthEduTest.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun historyTestVisible(): Int {
        return if (testRecordUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun recommendVisible(): Int {
        return if (recommendation.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
