/*
 * Carries one search question with its id and hit count through Android Parcels. Its getters
 * return an empty string in place of null.
 */
package com.quamelin.cdm.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchQuestion implements Parcelable {
    private String id;
    private String hits;
    private String question;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, hits, question must match the read order in the Parcel constructor,
        // or the fields come back swapped. A null string is written and read back as null.
        dest.writeString(id);
        dest.writeString(hits);
        dest.writeString(question);
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getHits() {
        return hits == null ? "" : hits;
    }

    public String getQuestion() {
        return question == null ? "" : question;
    }

    private SearchQuestion(Parcel in) {
        id = in.readString();
        hits = in.readString();
        question = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel, calling the
     * private constructor for each one.
     */
    public static final Creator<SearchQuestion> CREATOR = new Creator<SearchQuestion>() {
        @Override
        public SearchQuestion createFromParcel(Parcel in) {
            return new SearchQuestion(in);
        }

        @Override
        public SearchQuestion[] newArray(int size) {
            return new SearchQuestion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
