// Stand-in for the Play Billing library (AAR-only library): the activity that runs the Play purchase screen and hands its result to the client.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import billingutil.BillingLogger;

public class ProxyBillingActivity extends Activity {
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        // The billing service stand-in has no screen of its own: its buy intent already carries
        // the outcome and delivers it to the client's receiver when sent.
        try {
            buyIntent.send();
        } catch (PendingIntent.CanceledException | RuntimeException e) {
            BillingLogger.logError("ProxyBillingActivity", "Got exception while trying to start a purchase flow.", e);
            Intent result = new Intent(ACTION_PURCHASES_UPDATED);
            result.setPackage(getPackageName());
            result.putExtra("RESPONSE_CODE", 6);
            result.putExtra("DEBUG_MESSAGE", "An internal error occurred.");
            sendBroadcast(result);
        }
        finish();
    }
}
