package app.sound;

import android.app.Activity;

import app.host.HostHandle;

public final class ActivityState {

    /**
     * Single shared holder; its fields stay null until something assigns them.
     */
    public static final ActivityState instance = new ActivityState();

    public Activity activity;
    public HostHandle host;
    public Callback callback;

    public interface Callback { void onSignIn(String authCode); }

}
