/*
 * Chooses where the splash screen leads: MainActivity when DeviceUtils returns a stored token,
 * LoginActivity when it returns null. The target starts in a new task that clears the old one, so
 * back cannot return to the splash.
 */
package app.listeners;

import android.content.Intent;

import app.sound.DeviceUtils;

import com.evderio.bandishplus.LoginActivity;
import com.evderio.bandishplus.MainActivity;
import com.evderio.bandishplus.SplashActivity;

public final class SplashNavigationRunnable implements Runnable
{
    public final SplashActivity activity;

    public SplashNavigationRunnable(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final Intent intent = (DeviceUtils.getToken(this.activity.context) != null) ? new Intent(this.activity.context, MainActivity.class) : new Intent(this.activity.context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }
}
