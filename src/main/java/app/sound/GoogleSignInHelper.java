/*
 * Holds one shared instance that carries an activity, a GoogleSignInClient and a callback taking
 * an auth code string.
 */
package app.sound;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public final class GoogleSignInHelper {

    public static final GoogleSignInHelper instance = new GoogleSignInHelper();

    public Activity activity;
    public GoogleSignInClient client;
    public Callback callback;

    public interface Callback { void onSignIn(String authCode); }

}
