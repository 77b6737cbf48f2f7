/*
 * Checks that opening the store and completing a purchase log analytics events, read back from the
 * FirebaseAnalytics log tag through ShadowLog. Also checks that the messaging service is declared
 * for the messaging intent in this package and can be created. PlayBillingService keeps its paid
 * flag and owned list in static fields shared by every test in the process, so they are reset
 * after each test.
 */
package com.evderio.bandishplus;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.PlayBillingService;
import com.evderio.bandishplus.service.FCMService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Static billing state outlives a test, so it is reset to unpaid with nothing owned for
     * whichever test runs next.
     */
    @After
    public void unpaid() {
        PlayBillingService.paid = false;
        PlayBillingService.owned.clear();
    }

    private static boolean logged(String event) {
        // Matches the whole message, "event " followed by the name and its parameters, so a prefix
        // of another event does not count.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("event " + event));
    }

    @Test
    public void storeOpeningAndPurchaseEventsReachAnalytics() throws Exception {
        // Set before the store opens so that the purchase made below completes and logs
        // purchase_completed.
        PlayBillingService.paid = true;
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        assertTrue(logged("page_opened value=store"));

        // The buy button turns enabled asynchronously, so the main looper is polled until it does.
        StoreActivityTest.waitFor(() -> store.buyButton.isEnabled());
        store.buyButton.performClick();
        // The click starts the billing proxy activity; creating it from that started intent runs
        // the purchase flow.
        Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(store).getNextStartedActivity()).create();
        StoreActivityTest.waitFor(() -> logged("purchase"));
        assertTrue(logged("page_action value=purchase_completed_com.evderio.bandishplus.premiumpack"));
    }

    @Test
    public void messagingServiceIsDeclaredAndCanBeCreated() {
        Intent messaging = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.evderio.bandishplus");
        // Resolves the messaging action against the declared services, so a missing manifest entry
        // leaves nothing to resolve.
        ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveService(messaging, 0);
        assertEquals(FCMService.class.getName(), declared.serviceInfo.name);
        assertNotNull(Robolectric.buildService(FCMService.class).create().get());
    }
}
