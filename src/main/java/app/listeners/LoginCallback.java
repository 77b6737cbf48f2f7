/*
 * Handles the result of the login API call, with the login screen's progress indicator shown while
 * it runs. On success, the returned token and the profile (serialised to JSON with Gson) are
 * written to the package-named shared preferences under "Token" and "Profile". MainActivity is
 * then started in a new task that clears the old one, so back does not return to login. On a
 * network or any other error, the Google sign-in client is signed out.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import app.api.LoginResponse;
import app.network.ApiCallback;
import app.sound.GoogleSignInHelper;

import com.google.gson.Gson;
import com.evderio.bandishplus.LoginActivity;
import com.evderio.bandishplus.MainActivity;
import com.evderio.bandishplus.model.Profile;

public final class LoginCallback implements ApiCallback.ResponseListener<LoginResponse>
{
    public final LoginActivity activity;
    
    public LoginCallback(final LoginActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onNetworkError() {
        GoogleSignInHelper.instance.client.signOut();
    }
    
    @Override
    public final void showLoading() {
        this.activity.showProgress();
    }
    
    @Override
    public final void hideLoading() {
        this.activity.hideProgress();
    }
    
    @Override
    public final void onOtherError() {
        GoogleSignInHelper.instance.client.signOut();
    }
    
    @Override
    public final void onSuccess(final retrofit2.Response response) {
        final LoginResponse loginResponse = (LoginResponse)response.body();
        // An empty body ends here without storing anything, navigating or signing out, so the user
        // stays on the login screen.
        if (loginResponse == null) {
            return;
        }
        final LoginActivity activity = this.activity;
        final Context context = activity.context;
        final String token = loginResponse.getToken();
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("Token", token).apply();
        final Profile profile = loginResponse.getProfile();
        final String profileJson = new Gson().toJson(profile);
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("Profile", profileJson).apply();
        final Intent intent = new Intent(activity.context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
