package app.listeners;

import android.content.Context;
import android.content.Intent;

import app.network.ApiClient;

import com.evderio.bandishplus.LoginActivity;
import com.evderio.bandishplus.SettingsActivity;

public final class LogoutCallback implements ApiClient.Callback<za.d0_2>
{
    public final SettingsActivity activity;
    
    public LogoutCallback(final SettingsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFailure() {
    }
    
    @Override
    public final void onStart() {
        this.activity.showProgress();
    }
    
    @Override
    public final void onComplete() {
        this.activity.hideProgress();
    }
    
    @Override
    public final void onError() {
    }
    
    @Override
    public final void onResponse(final nb.g0_2 obj) {
        final SettingsActivity activity = this.activity;
        final Context context = activity.context;
        context.getSharedPreferences(context.getPackageName(), 0).edit().clear().apply();
        final int default_INDEX = SettingsActivity.DEFAULT_INDEX;
        final Intent intent = new Intent(activity.context, (Class)LoginActivity.class);
        intent.addFlags(67108864);
        intent.putExtra("action", "logout");
        activity.startActivity(intent);
        activity.finish();
    }
}
