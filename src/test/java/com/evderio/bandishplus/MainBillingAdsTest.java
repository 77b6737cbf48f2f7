/*
 * Tests how MainActivity's billing outcome controls ads. Without an owned purchase,
 * AdManager.DEFAULT loads a banner that is moved into each screen's ad layout and taken out on
 * pause, and an interstitial that the player shows on every other song. An owned purchase saves
 * "Premium" as true and loads no ads; purchaseState 4 leaves "Premium" false. The test also checks
 * the menu entries that open the store and settings. The ads fields and PlayBillingService's
 * statics are shared by the whole process, so they are reset before and after each test.
 */
package com.evderio.bandishplus;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.sound.AdManager;

import com.android.vending.billing.PlayBillingService;
import com.evderio.bandishplus.model.Song;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Service;

import static com.evderio.bandishplus.StoreActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainBillingAdsTest {

    private static final AdManager ADS = AdManager.DEFAULT;

    @BeforeClass
    public static void startService() throws Exception {
        Service.start();
    }

    // The ads state is one per process, as in the app; each test starts from a fresh process's.
    @Before
    public void freshAds() {
        ADS.bannerView = null;
        ADS.interstitialAd = null;
        ADS.interstitialCounter = 0;
        ADS.bannerLoadPending = false;
    }

    @After
    public void unpaid() {
        PlayBillingService.paid = false;
        PlayBillingService.owned.clear();
    }

    private static SharedPreferences prefs(MainActivity main) {
        return main.getSharedPreferences(main.getPackageName(), 0);
    }

    private static ActivityController<MainActivity> startMain() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Billing is done once the manager is ready and the "Premium" key exists; every test reads
        // that stored outcome after this wait.
        waitFor(() -> main.billingManager.ready && prefs(main).contains("Premium"));
        return controller;
    }

    /**
     * The purchase JSON carries the given purchaseState; the tests below show 0 counts as premium
     * and 4 does not.
     */
    private static void own(int purchaseState) throws Exception {
        PlayBillingService.paid = true;
        PlayBillingService.owned.add(new JSONObject().put("productId", "com.evderio.bandishplus.premiumpack")
                .put("purchaseState", purchaseState).put("purchaseToken", "t"));
    }

    @Test
    public void withoutPremiumBannerShowsInMainAndLeavesOnPause() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        LinearLayout ads = main.findViewById(R.id.layout_ads);
        // Waits for both ad kinds: the banner as the layout's only child, and a loaded
        // interstitial.
        waitFor(() -> ads.getChildCount() == 1 && ADS.interstitialAd != null);
        // The default is true, so a missing key would fail this check instead of passing it.
        assertFalse(prefs(main).getBoolean("Premium", true));
        assertSame(ADS.bannerView, ads.getChildAt(0));

        // Pausing detaches the banner and resuming puts the same banner instance back, so one
        // banner is reused.
        controller.pause();
        assertEquals(0, ads.getChildCount());
        controller.resume();
        waitFor(() -> ads.getChildCount() == 1);
        assertSame(ADS.bannerView, ads.getChildAt(0));
    }

    @Test
    public void ownedPurchaseSavesPremiumAndLoadsNoAds() throws Exception {
        own(0);
        MainActivity main = startMain().get();
        assertTrue(prefs(main).getBoolean("Premium", false));
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.layout_ads)).getChildCount());
        assertNull(ADS.bannerView);
        assertNull(ADS.interstitialAd);
    }

    @Test
    public void pendingPurchaseIsNotPremiumAndAdsLoad() throws Exception {
        own(4);
        MainActivity main = startMain().get();
        assertFalse(prefs(main).getBoolean("Premium", true));
        waitFor(() -> ((LinearLayout) main.findViewById(R.id.layout_ads)).getChildCount() == 1);
    }

    @Test
    public void storeAndSettingsEntriesOpenTheirScreensAndSettingsShowsTheBanner() throws Exception {
        MainActivity main = startMain().get();
        waitFor(() -> ADS.bannerView != null);
        RoboMenu menu = new RoboMenu(main);
        // Preparing the menu adds the items with ids 1 and 2 that are selected next.
        main.onPrepareOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(1));
        assertEquals(StoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.onOptionsItemSelected(menu.findItem(2));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        // The profile is written before SettingsActivity is built from the intent main started.
        prefs(main).edit().putString("Profile", "{\"first_name\":\"A\",\"avatar\":\"http://127.0.0.1:1/a.png\"}").commit();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, next).setup();
        LinearLayout ads = settings.get().findViewById(R.id.adLayout);
        // Settings shows the same shared banner instance and removes it on pause.
        assertSame(ADS.bannerView, ads.getChildAt(0));
        settings.pause();
        assertEquals(0, ads.getChildCount());
    }

    private static Dialog openSong(MainActivity main) {
        // An empty Song is enough for the player to build and take part in the ad flow.
        Song song = new Song();
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(main, PlayerActivity.class).putExtra("song", song)).setup();
        LinearLayout ads = player.get().findViewById(R.id.adLayout);
        assertSame(ADS.bannerView, ads.getChildAt(0));
        // Read before pausing; the caller compares it with earlier dialogs to tell whether a new
        // interstitial appeared.
        Dialog shown = ShadowDialog.getLatestDialog();
        player.pause();
        assertEquals(0, ads.getChildCount());
        return shown;
    }

    @Test
    public void playerShowsTheInterstitialOnEveryOtherSong() throws Exception {
        MainActivity main = startMain().get();
        waitFor(() -> ADS.interstitialAd != null);
        Dialog before = ShadowDialog.getLatestDialog();

        // Counter 1: the first song shows a new dialog.
        Dialog first = openSong(main);
        assertNotSame(before, first);
        assertTrue(first.isShowing());
        first.dismiss();

        InterstitialAd shownAd = ADS.interstitialAd;
        // Counter 2: no new dialog, so the latest dialog is still the first one.
        assertSame(first, openSong(main));
        assertEquals(2, ADS.interstitialCounter);
        // A fresh interstitial then replaces the one already shown.
        waitFor(() -> ADS.interstitialAd != shownAd);

        // Counter 3 shows again, with a dialog different from the first.
        Dialog third = openSong(main);
        assertNotSame(first, third);
        assertTrue(third.isShowing());
    }
}
