/*
 * Describes a song by its name, taal, raag, genre, laya, lyrics, swaralipi, audio reference,
 * tempo, bookmark flag and id, and can be sent through an Android Parcel. There are no setters, so
 * in the code shown the Parcel constructor is the only path that fills the fields. writeToParcel
 * and the Parcel constructor handle the fields in one fixed order, so adding or moving a field
 * means changing both.
 */
package com.evderio.bandishplus.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Song implements Parcelable {
    public static final Parcelable.Creator<Song> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Song(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Song[size];
        }
    };
    private String audio, lyrics, swaralipi, name, taal, raag, genre, laya;
    private int tempo;
    private boolean bookmarked;
    private long id;

    public Song() {

    }

    /**
     * This order must match writeToParcel exactly, because a Parcel carries no field names and any
     * mismatch shifts every later value.
     */
    public Song(Parcel parcel) {
        id = parcel.readLong();
        name = parcel.readString();
        taal = parcel.readString();
        raag = parcel.readString();
        genre = parcel.readString();
        laya = parcel.readString();
        lyrics = parcel.readString();
        swaralipi = parcel.readString();
        audio = parcel.readString();
        tempo = parcel.readInt();
        // The bookmark flag travels as a byte, 1 for true and 0 for false.
        bookmarked = parcel.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getAudio() {
        return audio;
    }

    /**
     * Genre, laya and raag return an empty string in place of null, but name, taal, lyrics,
     * swaralipi and audio can still come back null.
     */
    public final String getGenre() {
        return genre == null ? "" : genre;
    }

    public final long getId() {
        return id;
    }

    public final String getLaya() {
        return laya == null ? "" : laya;
    }

    public final String getLyrics() {
        return lyrics;
    }

    public final String getName() {
        return name;
    }

    public final String getRaag() {
        return raag == null ? "" : raag;
    }

    public final String getSwaralipi() {
        return swaralipi;
    }

    public final String getTaal() {
        return taal;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Song{id=");
        sb.append(id);
        sb.append(", name='");
        sb.append(name);
        sb.append("', taal='");
        sb.append(taal);
        sb.append("', raag='");
        sb.append(raag);
        sb.append("', genre='");
        sb.append(genre);
        // The laya value appears under the label subGenre in this text.
        sb.append("', subGenre='");
        sb.append(laya);
        sb.append("', lyrics='");
        sb.append(lyrics);
        sb.append("', swaralipi='");
        sb.append(swaralipi);
        sb.append("', audio='");
        sb.append(audio);
        sb.append("', tempo=");
        sb.append(tempo);
        sb.append(", bookmarked=");
        sb.append(bookmarked);
        sb.append('}');
        return sb.toString();
    }

    public final int getTempo() {
        return tempo;
    }

    /**
     * A song counts as having audio whenever the audio string is non-null, even when that string
     * is empty.
     */
    public final boolean hasAudio() {
        return audio != null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(name);
        parcel.writeString(taal);
        parcel.writeString(raag);
        parcel.writeString(genre);
        parcel.writeString(laya);
        parcel.writeString(lyrics);
        parcel.writeString(swaralipi);
        parcel.writeString(audio);
        parcel.writeInt(tempo);
        parcel.writeByte((byte) (bookmarked ? 1 : 0));
    }
}
