/*
 * Handles the result of the logout API call from the settings screen, showing its progress
 * indicator meanwhile. On success, every entry in the package-named shared preferences is cleared,
 * including the "Token" and "Profile" entries written at login. The login screen is then opened
 * with "action" set to "logout", and settings is finished. On errors nothing is cleared and the
 * user stays on settings.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import okhttp3.ResponseBody;

import com.evderio.bandishplus.LoginActivity;
import com.evderio.bandishplus.SettingsActivity;

public final class LogoutCallback implements app.network.ApiCallback.ResponseListener<ResponseBody>
{
    public final SettingsActivity activity;
    
    public LogoutCallback(final SettingsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onNetworkError() {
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
    }
    
    @Override
    public final void onSuccess(final retrofit2.Response response) {
        final SettingsActivity activity = this.activity;
        final Context context = activity.context;
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().clear().apply();
        final Intent intent = new Intent(activity.context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("action", "logout");
        activity.startActivity(intent);
        activity.finish();
    }
}
