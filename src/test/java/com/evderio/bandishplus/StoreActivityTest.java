/*
 * Exercises StoreActivity's purchase flow against the billing library. PlayBillingService's static
 * paid, pending and owned fields decide what billing reports, and unpaid() resets them after each
 * test. Billing replies arrive asynchronously, so waitFor() idles the main looper and polls a
 * condition; PlayerActivityTest also uses it. buy() opens the store, clicks Buy and creates the
 * ProxyBillingActivity the library starts, which carries the purchase through.
 */
package com.evderio.bandishplus;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import app.sound.BillingSetupForwarder;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.PlayBillingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    /**
     * Up to 300 rounds of idling and a 10 ms sleep, about three seconds. The condition is checked
     * after each idle, and the test fails with "timed out" if it never holds.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    @After
    public void unpaid() {
        // These fields are static and outlive the test, so they are reset here.
        PlayBillingService.paid = false;
        PlayBillingService.pending = false;
        PlayBillingService.owned.clear();
    }

    private static StoreActivity openStore() throws Exception {
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // The status text appears once the product details have loaded; before then a click on Buy
        // does nothing.
        waitFor(() -> store.statusText.getText().toString().startsWith("One time payment."));
        return store;
    }

    private static boolean premiumSaved(StoreActivity store) {
        return store.getSharedPreferences(store.getPackageName(), 0).getBoolean("Premium", false);
    }

    private static StoreActivity buy() throws Exception {
        StoreActivity store = openStore();
        // Cleared so that only what the purchase sets is seen.
        store.analytics.userProperties.clear();
        store.buyButton.performClick();
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), next.getComponent().getClassName());
        // create() alone is enough for the proxy activity to run the purchase and return its
        // result.
        Robolectric.buildActivity(ProxyBillingActivity.class, next).create();
        return store;
    }

    @Test
    public void storeListsFeaturesWithPriceAndStatus() throws Exception {
        StoreActivity store = openStore();
        RecyclerView features = store.findViewById(R.id.store_list);
        assertEquals(5, features.getChildCount());
        assertEquals(store.getString(2131755284),
                ((TextView) features.getChildAt(0).findViewById(R.id.menu_title)).getText().toString());
        assertNotNull(((ImageView) features.getChildAt(0).findViewById(R.id.menu_icon)).getDrawable());
        assertNotNull(((ImageView) store.findViewById(R.id.image_premium)).getDrawable());
        // The price shown comes from the product details that billing reports.
        assertEquals("$2.99", store.buyButton.getText().toString());
        assertEquals("One time payment.\nPurchase will be linked to your current Google Play account",
                ((TextView) store.findViewById(R.id.txt_status)).getText().toString());
    }

    @Test
    public void failedSetupShowsStoreSetupFailed() throws Exception {
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).create().get();
        BillingResult unavailable = new BillingResult();
        unavailable.responseCode = 3;
        // The setup result goes through the store's billing manager; a non-zero code shows the
        // setup-failed toast.
        new BillingSetupForwarder(store.billingManager).onBillingSetupFinished(unavailable);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Store setup failed. Please try again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingUnpaidFails() throws Exception {
        StoreActivity store = openStore();
        // With paid false no proxy activity is started, and a failure toast follows.
        store.buyButton.performClick();
        waitFor(() -> "Purchase failed. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(store).getNextStartedActivity());
        assertFalse(store.isPremium);
        assertFalse(premiumSaved(store));
    }

    @Test
    public void paidPurchaseIsAcknowledgedAndSavesPremium() throws Exception {
        PlayBillingService.paid = true;
        StoreActivity store = buy();
        // On a paid purchase the button reads Purchased and is disabled, Premium is saved, and
        // analytics records the premium type.
        waitFor(() -> "Purchased".equals(store.buyButton.getText().toString()));
        assertFalse(store.buyButton.isEnabled());
        assertTrue(premiumSaved(store));
        assertEquals("premium", store.analytics.userProperties.get("type"));
        // The acknowledgement can land after the button changes, so it is waited for on its own.
        waitFor(() -> PlayBillingService.owned.get(0).optBoolean("acknowledged"));
    }

    @Test
    public void pendingPurchaseShowsPendingAndIsNotPremium() throws Exception {
        PlayBillingService.paid = true;
        PlayBillingService.pending = true;
        StoreActivity store = buy();
        // A pending purchase gets its own text and toast, and neither Premium nor the analytics
        // type is set.
        waitFor(() -> "Pending".equals(store.buyButton.getText().toString()));
        assertEquals("Your purchase is pending, please follow the instructions sent to you to complete the purchase.",
                ShadowToast.getTextOfLatestToast());
        assertFalse(store.buyButton.isEnabled());
        assertFalse(premiumSaved(store));
        assertNull(store.analytics.userProperties.get("type"));
    }

    @Test
    public void ownedPurchaseFoundAtOpenReadsPurchased() throws Exception {
        PlayBillingService.paid = true;
        // An owned, purchased entry with a token is found at setup, so the store reads Purchased
        // without any click.
        PlayBillingService.owned.add(new JSONObject()
                .put("productId", "com.evderio.bandishplus.premiumpack").put("purchaseState", 0).put("purchaseToken", "t"));
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        waitFor(() -> "Purchased".equals(store.buyButton.getText().toString()));
        assertTrue(store.isPremium);
        assertTrue(premiumSaved(store));

        // Bought already: another click starts no purchase.
        store.buyButton.performClick();
        assertNull(shadowOf(store).getNextStartedActivity());
    }

    @Test
    public void productQueryNeedsIdsAndBuyingNeedsAnOffer() throws Exception {
        // Before the products are loaded a click does nothing.
        Robolectric.buildActivity(StoreActivity.class).create().get().buyButton.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());

        StoreActivity store = openStore();
        // With the id list emptied, onBillingSetupFinished(0) surfaces the library's check as an
        // IllegalArgumentException; a null id fails a second check.
        store.billingManager.productIds.clear();
        assertEquals("Product list cannot be empty.",
                assertThrows(IllegalArgumentException.class, () -> store.onBillingSetupFinished(0)).getMessage());
        store.billingManager.productIds.add(null);
        assertEquals("Product id must be provided.",
                assertThrows(IllegalArgumentException.class, () -> store.onBillingSetupFinished(0)).getMessage());

        // Product details without an offer: the button keeps Buy Now, and the click fails while
        // the purchase parameters are built.
        ProductDetails noOffer = new ProductDetails(
                "{\"productId\":\"com.evderio.bandishplus.premiumpack\",\"type\":\"inapp\"}");
        store.onProductDetails(0, new ArrayList<>(Collections.singletonList(noOffer)));
        assertEquals("Buy Now", store.buyButton.getText().toString());
        assertEquals("offerToken is required for constructing ProductDetailsParams.",
                assertThrows(NullPointerException.class, () -> store.buyButton.performClick()).getMessage());
    }
}
