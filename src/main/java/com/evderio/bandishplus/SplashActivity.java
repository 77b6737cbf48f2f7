/*
 * Splash screen that checks which package installed the app and logs it as google or others. A
 * store install moves on through SplashNavigationRunnable after one second; any other install
 * shows a dialog that cannot be dismissed and whose OK finishes the splash. Back press is ignored
 * here.
 */
package com.evderio.bandishplus;

import android.os.Bundle;
import android.os.Handler;

import com.afollestad.materialdialogs.MaterialDialog;

import base.ActivityContext;

import java.util.ArrayList;
import java.util.Arrays;

import app.listeners.SplashNavigationRunnable;

public class SplashActivity extends ActivityContext {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public final String getTitleText() {
        return null;
    }

    @Override
    public final void onSetup() {
        // noop
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Log whether the app is from Google Play Store or not
        final ArrayList<String> ANDROID_APP_STORES_PACKAGES = new ArrayList<>(Arrays.asList(
                "com.android.vending",
                "com.google.android.feedback"
        ));
        // A null installer, or any name not in the list, counts as others.
        String installerPackageName = SplashActivity.this.getPackageManager().getInstallerPackageName(SplashActivity.this.getPackageName());
        boolean isGoogleStore = false;
        if (installerPackageName != null && ANDROID_APP_STORES_PACKAGES.contains(installerPackageName)) {
            isGoogleStore = true;
            logEvent("installed-from", "google");
        } else {
            logEvent("installed-from", "others");
        }
        if (!isGoogleStore) {
            // With both cancel flags off, OK is the only way out, and it finishes without
            // navigating further.
            final MaterialDialog.Builder dialog = new MaterialDialog.Builder(SplashActivity.this);
            dialog.title = "Piracy Alert!";
            dialog.content("This app was not downloaded from the Google Play Store. If you like the app, please download it from the Google Play Store.");
            dialog.positiveText(android.R.string.ok);
            dialog.onPositiveCallback = new MaterialDialog.SingleButtonCallback() {
                @Override
                public final void onClick(final MaterialDialog shownDialog) {
                    SplashActivity.this.finish();
                }
            };
            dialog.cancelable = false;
            dialog.canceledOnTouchOutside = false;
            dialog.show();
        } else {
            SplashActivity splashActivity = SplashActivity.this;
            // Navigation waits 1000 ms on a Handler bound to the thread running onCreate.
            new Handler().postDelayed(new SplashNavigationRunnable(splashActivity), 1000L);
        }
    }

    /**
     * Disable back press in the Splash Screen
     */
    @Override
    public final void onBackPressed() {
        // noop
    }
}
