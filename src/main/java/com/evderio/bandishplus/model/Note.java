package com.evderio.bandishplus.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Note implements Parcelable {
    public static final String[] NOTE_NAMES_COMMON = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
    public static final Parcelable.Creator<Note> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Note(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new Note[i];
        }
    };
    String name;
    double duration;

    public Note() {

    }

    public Note(Parcel parcel) {
        name = parcel.readString();
        duration = parcel.readDouble();
    }

    public static String buildKey(String str, String str2) {
        return str.toLowerCase() + "_" + str2.replace("#", "_s").toLowerCase();
    }

    /**
     * Converts a note name such as "C4" or "C#4" into octave * 12 + semitone, or -1 if unrecognised.
     */
    public static int toNoteIndex(String str) {
        String[][] strArr = {new String[]{"C"}, new String[]{"Db", "C#"}, new String[]{"D"}, new String[]{"Eb", "D#"}, new String[]{"E"}, new String[]{"F"}, new String[]{"Gb", "F#"}, new String[]{"G"}, new String[]{"Ab", "G#"}, new String[]{"A"}, new String[]{"Bb", "A#"}, new String[]{"B"}};
        char octave;
        char[] charArray = str.toCharArray();
        String str2 = "";
        if (charArray.length == 2) {
            str2 = "" + charArray[0];
            octave = charArray[1];
        } else if (charArray.length == 3) {
            str2 = "" + Character.toString(charArray[0]) + Character.toString(charArray[1]);
            octave = charArray[2];
        } else {
            octave = '\0';
        }
        for (int i = 0; i < 12; i++) {
            int i2 = 0;
            while (true) {
                String[] strArr2 = strArr[i];
                if (i2 >= strArr2.length) {
                    break;
                }
                if (strArr2[i2].equals(str2)) {
                    return (Character.getNumericValue((int) octave) * 12) + i;
                }
                i2++;
            }
        }
        return -1;
    }

    public static String toNoteName(int i) {
        return NOTE_NAMES_COMMON[i % 12] + (i / 12);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final double getDuration() {
        return duration;
    }

    public final String getName() {
        return name;
    }

    public final int getNoteIndex() {
        return toNoteIndex(name);
    }

    public final boolean isRest() {
        return name.equalsIgnoreCase("x");
    }

    public final void setName(String str) {
        name = str;
    }

    @Override
    public final String toString() {
        return "Note{name='" + name + "'" + ", duration=" + duration + '}';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeDouble(duration);
    }
}
