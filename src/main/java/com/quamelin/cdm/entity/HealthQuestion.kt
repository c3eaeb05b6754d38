/*
 * Holds one quiz question with its answer options and correct answers, and writes them to a Parcel
 * in the same order the private constructor reads them back.
 */
package com.quamelin.cdm.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HealthQuestion(
    @SerializedName("question") val question:String?,
    @SerializedName("question_id") val questionId:String?,
    @SerializedName("answers") val answers:List<String>?,
    @SerializedName("correct_answers") val correctAnswers:List<String>?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(questionId)
        // writeStringList stores a null list as length -1, and createStringArrayList reads that
        // back as null, so null and empty lists stay distinct.
        parcel.writeStringList(answers)
        parcel.writeStringList(correctAnswers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HealthQuestion> {
        override fun createFromParcel(parcel: Parcel): HealthQuestion {
            return HealthQuestion(parcel)
        }

        override fun newArray(size: Int): Array<HealthQuestion?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Private, so Parcel input reaches it only through CREATOR.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList()
   )
}
