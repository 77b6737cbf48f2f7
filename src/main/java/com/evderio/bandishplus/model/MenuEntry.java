/*
 * A menu item made of text fields (title, subtitle, description, icon name, JSON) that can be
 * passed through a Parcel, for example in an Intent or a saved Bundle.
 */
package com.evderio.bandishplus.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MenuEntry implements Parcelable {

    /**
     * Android uses this to rebuild entries from a parcel, through the Parcel constructor, and to
     * size arrays of them.
     */
    public static final Parcelable.Creator<MenuEntry> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new MenuEntry(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new MenuEntry[size];
        }
    };
    /**
     * This field is neither written to nor read from the parcel, so its value is lost when an
     * entry goes through a parcel.
     */
    private Object object;
    private String title, subtitle, desc, icon, json;

    /**
     * Leaves json null and always uses the "faw_check" icon, whatever the heading and text are.
     */
    public MenuEntry(String heading, String text) {
        title = heading;
        subtitle = text;
        desc = null;
        icon = "faw_check";
    }

    /**
     * Reads the strings in the exact order that writeToParcel writes them; if one of the two
     * methods changes, the other must change to match or the fields are read into the wrong
     * places.
     */
    public MenuEntry(Parcel parcel) {
        title = parcel.readString();
        subtitle = parcel.readString();
        desc = parcel.readString();
        icon = parcel.readString();
        json = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(desc);
        parcel.writeString(icon);
        parcel.writeString(json);
    }
}
