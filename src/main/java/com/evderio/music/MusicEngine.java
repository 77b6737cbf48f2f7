/*
 * Exposes a native audio engine through one shared instance. The static block loads the native
 * library when the class is first initialised, before any native method can run, and every
 * playback, tempo, volume, note-list and tanpura control is implemented in native code.
 */
package com.evderio.music;

public class MusicEngine {
    static {
        System.loadLibrary("SuperpoweredExample");
    }

    public static final MusicEngine INSTANCE = new MusicEngine();

    public native void init(long[] fileIds);

    public native void destroy();

    public native void setPlayers(String[] paths, int count, int track);

    public native void startPlay();

    public native void pausePlay();

    public native void stopPlay();

    public native int getCurrentIndex();

    public native void setSeekTo(int index);

    public native boolean isCreated();

    public native void setTempo(float tempo, int track);

    public native void startPlayTanpura();

    public native void pausePlayTanpura();

    public native void stopPlayTanpura();

    public native void setNoteList(int[] noteList, float[] durationList, int count);

    public native void setVolume(int volume, int track);

    public native void setTanpuraPitch(int index);
}
