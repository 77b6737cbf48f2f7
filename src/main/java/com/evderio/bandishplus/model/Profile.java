/*
 * Carries a user's first name, last name, email and avatar, and can be passed through an Android
 * Parcel. When Gson reads it, the two name fields map to the JSON keys "first_name" and
 * "last_name", while email and avatar use their field names. The Parcel constructor reads the four
 * strings in the same order writeToParcel writes them, so the two must change together.
 */
package com.evderio.bandishplus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Profile implements Parcelable {
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Profile(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Profile[size];
        }
    };
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email, avatar;

    public Profile() {

    }

    public Profile(Parcel parcel) {
        firstName = parcel.readString();
        lastName = parcel.readString();
        email = parcel.readString();
        avatar = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * Joins the two names with one space; a null name is appended as the text "null" rather than
     * being skipped.
     */
    public final String getFullName() {
        return firstName + " " + lastName;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Profile{firstName='");
        sb.append(firstName);
        sb.append("', lastName='");
        sb.append(lastName);
        sb.append("', email='");
        sb.append(email);
        sb.append("', avatar='");
        sb.append(avatar);
        sb.append("'}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(email);
        parcel.writeString(avatar);
    }
}
