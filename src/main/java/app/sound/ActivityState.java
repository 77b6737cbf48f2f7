package app.sound;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public final class ActivityState {

    /**
     * Single shared holder; its fields stay null until something assigns them.
     */
    public static final ActivityState instance = new ActivityState();

    public Activity activity;
    public GoogleSignInClient host;
    public Callback callback;

    public interface Callback { void onSignIn(String authCode); }

}
