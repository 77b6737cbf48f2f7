/*
 * Represents a note name with a duration that can travel through an Android Parcel, plus static
 * helpers that turn note names into numeric indexes and back. toNoteIndex maps a name such as
 * "C#4" to octave * 12 + semitone, toNoteName reverses that using sharp spellings, and
 * getNoteIndex applies toNoteIndex to the stored name. The Parcel constructor reads the name and
 * then the duration, in the order writeToParcel writes them.
 */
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
        public final Object[] newArray(int size) {
            return new Note[size];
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

    /**
     * Lowercases both parts and turns each '#' into "_s", so ("Piano", "C#4") gives "piano_c_s4".
     */
    public static String buildKey(String instrument, String noteName) {
        return instrument.toLowerCase() + "_" + noteName.replace("#", "_s").toLowerCase();
    }

    /**
     * Converts a note name such as "C4" or "C#4" into octave * 12 + semitone, or -1 if unrecognised.
     */
    public static int toNoteIndex(String noteName) {
        String[][] spellings = {new String[]{"C"}, new String[]{"Db", "C#"}, new String[]{"D"}, new String[]{"Eb", "D#"}, new String[]{"E"}, new String[]{"F"}, new String[]{"Gb", "F#"}, new String[]{"G"}, new String[]{"Ab", "G#"}, new String[]{"A"}, new String[]{"Bb", "A#"}, new String[]{"B"}};
        char octave;
        char[] charArray = noteName.toCharArray();
        String letter = "";
        // A two-character name is a letter and an octave digit, and a three-character one is a
        // two-letter spelling and an octave digit; any other length leaves letter empty, which
        // matches no spelling, so the method returns -1.
        if (charArray.length == 2) {
            letter = "" + charArray[0];
            octave = charArray[1];
        } else if (charArray.length == 3) {
            letter = "" + Character.toString(charArray[0]) + Character.toString(charArray[1]);
            octave = charArray[2];
        } else {
            octave = '\0';
        }
        for (int i = 0; i < 12; i++) {
            int j = 0;
            while (true) {
                String[] names = spellings[i];
                if (j >= names.length) {
                    break;
                }
                if (names[j].equals(letter)) {
                    // For example, "Eb3" matches semitone 3 with octave 3, giving 3 * 12 + 3 = 39.
                    return (Character.getNumericValue((int) octave) * 12) + i;
                }
                j++;
            }
        }
        return -1;
    }

    /**
     * Inverse of toNoteIndex using sharp names only, so 39 gives NOTE_NAMES_COMMON[3] plus 39 /
     * 12, which is "D#3".
     */
    public static String toNoteName(int noteIndex) {
        return NOTE_NAMES_COMMON[noteIndex % 12] + (noteIndex / 12);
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

    public final void setName(String noteName) {
        name = noteName;
    }

    @Override
    public final String toString() {
        return "Note{name='" + name + "'" + ", duration=" + duration + '}';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeDouble(duration);
    }
}
