/*
 * Pairs a string key with a string value that can be written to and rebuilt from an Android
 * Parcel. writeToParcel writes the key and then the value, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must stay in step.
 */
package com.evderio.bandishplus.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValuePair implements Parcelable {
    /**
     * The platform uses this to rebuild instances from a Parcel, and newArray allocates empty
     * typed arrays of the requested size.
     */
    public static final Parcelable.Creator<KeyValuePair> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new KeyValuePair(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new KeyValuePair[size];
        }
    };
    String key;
    String value;

    public KeyValuePair(String name, String text) {
        key = name;
        value = text;
    }

    public KeyValuePair(Parcel parcel) {
        key = parcel.readString();
        value = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return "KeyValuePair{key='" + key + "', value='" + value + "'}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key);
        parcel.writeString(value);
    }
}
