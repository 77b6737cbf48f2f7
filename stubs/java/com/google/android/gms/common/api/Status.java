// Stand-in for Google Play services sign-in (AAR-only, no Maven jar): a result status; w is its code (0 = success).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Status A = new Status(0);
    // An internal error: the result carried no status of its own.
    public static final Status C = new Status(8);

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int w;

    public Status(int code) {
        this.w = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(w);
    }
}
