package app.listeners;

import android.content.Context;
import android.content.Intent;

import app.api.LoginResponse;
import app.network.ApiCallback;
import app.sound.ActivityState;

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
        ActivityState.instance.host.signOut();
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
        ActivityState.instance.host.signOut();
    }
    
    @Override
    public final void onSuccess(final retrofit2.Response response) {
        final LoginResponse a = (LoginResponse)response.body();
        if (a == null) {
            return;
        }
        final LoginActivity activity = this.activity;
        final Context context = activity.context;
        final String b = a.getToken();
        context.getSharedPreferences(context.getPackageName(), 0).edit().putString("Token", b).apply();
        final Context context2 = activity.context;
        final Profile a2 = a.getProfile();
        final String f = new Gson().toJson(a2);
        context2.getSharedPreferences(context2.getPackageName(), 0).edit().putString("Profile", f).apply();
        final Intent intent = new Intent(activity.context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
