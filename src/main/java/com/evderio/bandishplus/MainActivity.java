/*
 * Shows a paged list of songs fetched from a remote API, narrowed by two toggle buttons, four text
 * filters returned from a filter screen, and a search field. Every filter change goes through
 * reloadSongs, which empties the shared songs list, resets the paging scroll listener and calls
 * fetchSongs for page 0; fetchSongs builds query parameters from the current filter fields and its
 * callback appends results and restyles the label and buttons. onCreate must run first because it
 * assigns the views, adapter, scroll listener and billing manager that the other methods use. For
 * non-premium users the screen also sets up banner and interstitial ads, and on launch it asks for
 * notification permission and may show a rating dialog.
 */
package com.evderio.bandishplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.a10;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.da0;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.la0;
import com.google.android.gms.internal.ads.ss;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.evderio.bandishplus.model.Song;

import e2.q_2;

import f4.r_2;
import f4.s2_2;
import f4.t2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

import app.listeners.SongClickHandler;
import app.listeners.FilterToggleClickListener;
import app.listeners.MainPagingScrollListener;
import app.listeners.MainResultCallback;
import app.listeners.MainSwipeRefreshListener;
import app.listeners.OpenFilterClickListener;
import app.listeners.PurchasesUpdateListener;

import base.ActivityContext;
import base.PermissionRequestClickListener;

import app.sound.AdManager;
import app.sound.BannerAdListener;
import app.sound.BillingManager;
import app.sound.DeviceUtils;
import app.sound.InterstitialLoadCallback;

import app.network.ApiClient;
import app.network.ApiCallback;

import api.ApiService;

import responses.SongsResponse;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import ui.adapter.SongListAdapter;

/**
 * Main screen. The layout comes from getLayoutId and the title from getTitleText.
 */
public class MainActivity extends ActivityContext {

    public static final int DEFAULT_VALUE = 0;

    public SongListAdapter songAdapter;
    /**
     * Paging listener that requests later pages. fetchSongs detaches it while a request is in
     * flight and reattaches it afterwards, and reloadSongs resets its counters.
     */
    public MainPagingScrollListener scrollListener;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Notation and audio toggles. When true they add swaralipi=1 and audio=1 to the request.
     */
    public boolean notationFilter;
    public boolean audioFilter;
    /**
     * Filters set from the filter screen result. A null value means the filter is off and it is
     * left out of both the request and the label.
     */
    public String selectedAlphabet;
    public String selectedRaag;
    public String selectedTaal;
    public String selectedLaya;
    /**
     * Total match count from the last page-1 or later response. It is set to 0 for an empty result
     * and is shown by styleFilterButtonsAndText.
     */
    public int songCount;
    public TextView songsLabel;
    public MaterialButton filterButton;
    public MaterialButton notationButton;
    public MaterialButton audioButton;
    public BillingManager billingManager;
    public RecyclerView recyclerView;
    public TextInputEditText searchEditText;
    public TextInputLayout searchLayout;
    /**
     * Rows shown by the list. The adapter receives this list in onCreate, so it is changed in
     * place and each change is followed by an adapter notify call.
     */
    public final ArrayList<Song> songs = new ArrayList<>();

    /**
     * Does nothing for premium users. Otherwise it fills the shared AdManager.DEFAULT with unit
     * ids, initializes the ads SDK, builds and loads a banner sized to the screen, starts loading
     * an interstitial, and attaches the banner to layout_ads.
     */
    public static void loadAds(MainActivity activity) {
        if (!DeviceUtils.isPremium(activity.context)) {
            AdManager adManager = AdManager.DEFAULT;
            activity.getString(R.string.ad_app_id);
            adManager.bannerAdUnitId = activity.getString(R.string.banner_ad_unit_id);
            adManager.interstitialAdUnitId = activity.getString(R.string.interstitial_ad_unit_id);

            // Mobile Ads SDK initialization, done once per process
            t2_2 settingManager = t2_2.getInstance();
            // The labeled block lets an earlier or concurrent call break out. The initializing
            // flag is set under stateLock, so only the first caller goes on to the setup below.
            initialization: {
                synchronized (settingManager.stateLock) {
                    if (settingManager.initializing || settingManager.initialized) {
                        break initialization;
                    }
                    settingManager.initializing = true;
                }
                synchronized (settingManager.remoteLock) {
                    try {
                        settingManager.ensureRemote(activity);
                        settingManager.remote.N3(new s2_2(settingManager));
                        settingManager.remote.Z0(new a10());
                    } catch (RemoteException e) {
                        la0.h("MobileAdsSettingManager initialization failed", e);
                    }
                    kr.b(activity);
                    // Two flag checks decide whether initialize runs on one of two executors or
                    // directly on the calling thread. Each branch leaves through the end of this
                    // block.
                    threadSelection: {
                        if ((Boolean) ss.a.e()) {
                            ar flag = kr.A8;
                            if ((Boolean) r_2.d.c.a(flag)) {
                                la0.b("Initializing on bg thread");
                                da0.a.execute(new q_2(settingManager, activity));
                                break threadSelection;
                            }
                        }
                        if ((Boolean) ss.b.e()) {
                            ar flag = kr.A8;
                            if ((Boolean) r_2.d.c.a(flag)) {
                                da0.b.execute(new e2.r_2(settingManager, activity));
                            } else {
                                la0.b("Initializing on calling thread");
                                settingManager.initialize(activity);
                            }
                        } else {
                            la0.b("Initializing on calling thread");
                            settingManager.initialize(activity);
                        }
                    }
                }
            }

            List testDevices = Arrays.asList(new String[]{"YOUR_TEST_DEVICE_ID"});
            ArrayList testDeviceIds = new ArrayList<>();
            testDeviceIds.clear();
            if (testDevices != null) {
                testDeviceIds.addAll(testDevices);
            }
            // The request configuration is built from testDeviceIds before any ad request is made
            // below.
            MobileAds.setRequestConfiguration(new com.google.android.gms.ads.RequestConfiguration(testDeviceIds));

            com.google.android.gms.ads.AdView bannerView = adManager.bannerView = new com.google.android.gms.ads.AdView(activity);

            // Anchored adaptive banner size for the current screen width
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            // Converts pixel width to dp. For example, 1080 px at density 2.75 gives 392.
            int adWidth = (int) (metrics.widthPixels / metrics.density);
            Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext()
                    : activity).getResources();
            DisplayMetrics displayMetrics;
            int screenHeight;
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                // Converts screen height to dp. When resources, metrics or configuration are
                // missing, the value is -1, which selects the plain fixed banner below.
                screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                screenHeight = -1;
            }
            AdSize adSize;
            if (screenHeight == -1) {
                adSize = AdSize.BANNER;
            } else {
                // The height cap is 15% of screen height but never more than 90. For example, 851
                // dp gives round(127.65) = 128, which is capped to 90.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int adHeight;
                // Picks a height that scales with width in bands, with fixed values of 81 and 68
                // between bands. For example, a width of 392 falls to the last band: 392/320*50 =
                // 61.25, which rounds to 61.
                if (adWidth > 655) {
                    adHeight = Math.round(adWidth / 728.0F * 90.0F);
                } else if (adWidth > 632) {
                    adHeight = 81;
                } else if (adWidth > 526) {
                    adHeight = Math.round(adWidth / 468.0F * 60.0F);
                } else if (adWidth > 432) {
                    adHeight = 68;
                } else {
                    adHeight = Math.round(adWidth / 320.0F * 50.0F);
                }
                // Clamps the height into the range from 50 to maxHeight, and 50 wins if the cap is
                // lower. Continuing the example, min(61, 90) = 61 and max(61, 50) = 61, giving
                // AdSize(392, 61).
                int height = Math.max(Math.min(adHeight, maxHeight), 50);
                adSize = new AdSize(adWidth, height);
            }
            adSize.d = true;
            bannerView.setAdSize(adSize);
            adManager.bannerView.setAdUnitId(adManager.bannerAdUnitId);
            adManager.bannerView.loadAd(new AdRequest(new AdRequest.Builder()));
            adManager.bannerView.setAdListener(new BannerAdListener());

            // A failure to load the interstitial is printed and swallowed, so the banner is still
            // attached below.
            try {
                com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adManager.interstitialAdUnitId, new AdRequest(new AdRequest.Builder()), new InterstitialLoadCallback(adManager));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Places the banner into the layout_ads container. onPause detaches it and onResume
            // attaches it again.
            AdManager.DEFAULT.attachBanner(activity.findViewById(R.id.layout_ads));
        }
    }

    /**
     * Flips whichever toggle matches the clicked view and logs an event only when the toggle turns
     * on. The label restyle and list reload run in every case, even for a view that matches
     * neither button.
     */
    public static void onFilterClick(MainActivity activity, View view) {
        if (view.getId() == activity.notationButton.getId()) {
            activity.notationFilter = !activity.notationFilter;

            if (activity.notationFilter) {
                activity.logEvent("filter-selected", "notation");
            }
        } else if (view.getId() == activity.audioButton.getId()) {
            activity.audioFilter = !activity.audioFilter;

            if (activity.audioFilter) {
                activity.logEvent("filter-selected", "audio");
            }
        }

        activity.styleFilterButtonsAndText();
        activity.reloadSongs();
    }

    /**
     * page is zero-based and the server is sent page + 1. Only filters that are set are added. The
     * search text is sent whenever the field returns an Editable, so an empty field still adds an
     * empty search parameter.
     */
    public final void fetchSongs(int page) {
        ApiService apiService = ApiClient.createService(context, ApiService.class, true);
        HashMap<String, Object> params = new HashMap<>();

        if (audioFilter) {
            params.put("audio", 1);
        }

        if (notationFilter) {
            params.put("swaralipi", 1);
        }

        if (selectedAlphabet != null) {
            params.put("startsWith", selectedAlphabet);
        }

        if (selectedRaag != null) {
            params.put("raag", selectedRaag);
        }

        if (selectedTaal != null) {
            params.put("taal", selectedTaal);
        }

        if (selectedLaya != null) {
            params.put("laya", selectedLaya);
        }

        if (searchEditText.getText() != null) {
            params.put("search", searchEditText.getText().toString());
        }

        params.put("page", page + 1);

        apiService.getSongs(params).enqueue(new ApiCallback<>(this, new ApiCallback.ResponseListener<SongsResponse>() {
            @Override
            public void onOtherError() {}

            @Override
            public void showLoading() {
                // When the swipe spinner is already showing, no second indicator is added.
                // Otherwise a loading footer is shown if rows are present, or a full progress view
                // if the list is empty.
                if (!swipeRefreshLayout.isRefreshing()) {
                    if (songs.size() > 0) {
                        songAdapter.setLoadingItem(true);
                    } else {
                        showProgress();
                    }
                }

                // Removing the paging listener stops scrolling from starting another fetch while
                // this one runs. hideLoading adds it back.
                ArrayList scrollListeners = recyclerView.mScrollListeners;
                if (scrollListeners != null) {
                    scrollListeners.remove(scrollListener);
                }
            }

            @Override
            public void hideLoading() {
                // Undoes whichever indicator showLoading chose, based on whether rows are present.
                // The swipe spinner is also stopped.
                if (songs.size() > 0) {
                    songAdapter.setLoadingItem(false);
                } else {
                    hideProgress();
                }

                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                recyclerView.addOnScrollListener(scrollListener);
            }

            @Override
            public void onNetworkError() {}

            @Override
            public void onSuccess(Response response) {
                SongsResponse songsGetResponse = (SongsResponse) response.body();

                // A response without a body leaves the list, count and label unchanged.
                if (songsGetResponse == null) {
                    return;
                }

                // A total of 0 on page 1 means there are no matches, so the count becomes 0. Any
                // other response goes on to the page check and then the append.
                if (songsGetResponse.getPagination().getTotal() != 0
                        || songsGetResponse.getPagination().getCurrentPage() != 1) {
                    // A page beyond the last page returns early, leaving both songCount and the
                    // label as they were.
                    if (songsGetResponse.getPagination().getCurrentPage()
                            > songsGetResponse.getPagination().getLastPage()) {
                        return;
                    }

                    songs.addAll(songsGetResponse.getSongs());
                    // Page 1 redraws the whole list. A later page only announces the inserted
                    // range. For example, with 20 rows already present and 10 new ones, songs
                    // grows to 30 and the range inserted is positions 20 to 29.
                    if (songsGetResponse.getPagination().getCurrentPage() == 1) {
                        songAdapter.notifyDataSetChanged();
                    } else {
                        songAdapter.notifyItemRangeInserted(songs.size() - songsGetResponse.getSongs().size(), songsGetResponse.getSongs().size());
                    }

                    songCount = songsGetResponse.getPagination().getTotal();
                } else {
                    songCount = 0;
                }

                styleFilterButtonsAndText();
            }
        }));
    }

    /**
     * Resets the search error, rows and paging state, then fetches the first page. It is called
     * for every filter, search, refresh and activity-result change.
     */
    public final void reloadSongs() {
        searchLayout.setErrorEnabled(false);
        searchLayout.setError("");
        songs.clear();
        // Zeroing the listener's page and item counters lets it count from the new first page.
        // Setting loading to true keeps it from requesting more until the listener's own checks
        // clear it.
        if (scrollListener != null) {
            scrollListener.currentPage = 0;
            scrollListener.previousTotalItemCount = 0;
            scrollListener.loading = true;
        }

        // The adapter is notified before fetching so that stale rows disappear at once. The null
        // checks let this run before the adapter or listener exists.
        if (songAdapter != null) {
            songAdapter.notifyDataSetChanged();
        }

        fetchSongs(0);
    }

    public final void styleFilterButtonsAndText() {
        // The plural form is used only when songCount is above 1, so 0 and 1 both read "song".
        // With songCount 12 and raag Yaman, the label reads "Found 12 songs having raag 'Yaman'".
        String songsText = "Found " + songCount + " " + (songCount > 1 ? "songs" : "song");
        boolean hasFilter = false;

        if (selectedAlphabet != null) {
            songsText += " starting with '" + selectedAlphabet + "'";
            hasFilter = true;
        }

        if (selectedRaag != null) {
            songsText += " having raag '" + selectedRaag + "'";
            hasFilter = true;
        }

        if (selectedTaal != null) {
            songsText += " having taal '" + selectedTaal + "'";
            hasFilter = true;
        }

        if (selectedLaya != null) {
            songsText += " having laya '" + selectedLaya + "'";
            hasFilter = true;
        }

        songsLabel.setText(songsText);

        styleFilterButton(notationButton, notationFilter);
        styleFilterButton(audioButton, audioFilter);

        // The filter button is tinted only when one of the four text filters is set. The two
        // toggles style only their own buttons.
        filterButton.setBackgroundTintList(ContextCompat.getColorStateList(context, hasFilter ? R.color.color_selected : android.R.color.transparent));
    }

    /**
     * A selected button gets a white 24 px times icon and the selected tint. An unselected button
     * has its icon cleared through the same setButtonIcon call and gets a transparent tint.
     */
    public final void styleFilterButton(MaterialButton button, boolean isSelected) {
        if (isSelected) {
            IconicsDrawable iconDrawable = new IconicsDrawable(context);

            iconDrawable.icon(FontAwesome.Icon.faw_times);
            iconDrawable.color(Color.WHITE);
            iconDrawable.sizePx(24);

            setButtonIcon(button, 5, iconDrawable);

            button.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.color_selected));
        } else {
            setButtonIcon(button, 5, null);

            button.setBackgroundTintList(ContextCompat.getColorStateList(context, android.R.color.transparent));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101 with RESULT_OK is handled. Each extra overwrites its field, so an
        // extra that is missing from the result clears that filter to null.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String selectedAlphabet = data.getStringExtra("selectedAlphabet");
            this.selectedAlphabet = selectedAlphabet;

            if (selectedAlphabet != null) {
                logEvent("alphabet-filter-selected", selectedAlphabet);
            }

            String selectedRaag = data.getStringExtra("selectedRaag");
            this.selectedRaag = selectedRaag;

            if (selectedRaag != null) {
                logEvent("raag-filter-selected", selectedRaag);
            }

            String selectedTaal = data.getStringExtra("selectedTaal");
            this.selectedTaal = selectedTaal;

            if (selectedTaal != null) {
                logEvent("taal-filter-selected", selectedTaal);
            }

            String selectedLaya = data.getStringExtra("selectedLaya");
            this.selectedLaya = selectedLaya;

            if (selectedLaya != null) {
                logEvent("laya-filter-selected", selectedLaya);
            }

            // A single reload follows all four assignments, so one request covers the new filter
            // set.
            reloadSongs();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DeviceUtils is initialized before any isPremium check, including the ones in onPause,
        // onResume and loadAds.
        DeviceUtils.init(context);
        DeviceUtils.isPremium(context);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

        int sdkInt = Build.VERSION.SDK_INT;

        // Notification permission is requested only on API 33 and above. Request code 300 is
        // mapped to its message in permissionMessages so that the base class can look it up later.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {"android.permission.POST_NOTIFICATIONS"};

            permissionMessages.put(300, R.string.notification_permission_message);

            String permission = permissions[0];
            int permissionState = ContextCompat.checkSelfPermission(this, permission);
            // The rationale flag is false when the first condition holds. Otherwise it comes from
            // shouldShowRequestPermissionRationale.
            boolean showRationale = (!BuildCompat.isAtLeastT()
                    && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) || sdkInt < Build.VERSION_CODES.M
                    ? false
                    : ActivityCompat.Api23Impl.shouldShowRequestPermissionRationale(this, permission);

            // Nothing happens if the permission is already granted. After an earlier denial, a
            // message with a GRANT action is shown. Otherwise the system request is made directly.
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                if (showRationale) {
                    showActionMessage(getString(R.string.notification_permission_message), "GRANT",
                            new PermissionRequestClickListener(this, permissions));
                } else {
                    ActivityCompat.requestPermissions(this, permissions, 300);
                }
            }
        }

        songsLabel = findViewById(R.id.label_songs);
        filterButton = findViewById(R.id.btn_filter);
        notationButton = findViewById(R.id.btn_notation);
        // Both toggle buttons are hidden, although they still get click listeners below.
        notationButton.setVisibility(View.GONE);
        audioButton = findViewById(R.id.btn_audio);
        audioButton.setVisibility(View.GONE);
        searchLayout = findViewById(R.id.edit_search);
        searchEditText = findViewById(R.id.txt_search);
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                int count = v.getText().toString().length();

                // A search of exactly one character is refused with an error, and the keyboard is
                // hidden. An empty search or one of two or more characters reloads the list.
                if (count == 1) {
                    searchLayout.setError("Please search with more than one character");

                    View view = getCurrentFocus();

                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    v.clearFocus();

                    // Returning true consumes the search action in both branches. Other IME
                    // actions return false and keep their default handling.
                    return true;
                }

                reloadSongs();
                v.clearFocus();

                return true;
            }

            return false;
        });

        IconicsDrawable iconDrawable = new IconicsDrawable(context);

        iconDrawable.icon(FontAwesome.Icon.faw_sliders_h);
        iconDrawable.color(Color.WHITE);
        iconDrawable.sizePx(32);

        filterButton.setIcon(iconDrawable);
        filterButton.setOnClickListener(new OpenFilterClickListener(this));
        notationButton.setOnClickListener(new FilterToggleClickListener(this));
        audioButton.setOnClickListener(new FilterToggleClickListener(this));

        swipeRefreshLayout = findViewById(R.id.refresh_main);
        swipeRefreshLayout.setOnRefreshListener(new MainSwipeRefreshListener(this));
        swipeRefreshLayout.setClipToOutline(true);

        recyclerView = findViewById(R.id.list_songs);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        int orientation = linearLayoutManager.getOrientation();

        recyclerView.addItemDecoration(new DividerItemDecoration(context, orientation));
        songAdapter = new SongListAdapter(context, songs);
        songAdapter.listener = new SongClickHandler(this);
        recyclerView.setAdapter(songAdapter);
        // The paging listener gets the same layout manager that the list uses, so it reads
        // positions from that list.
        scrollListener = new MainPagingScrollListener(this, linearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        // The first load runs only after the adapter and scroll listener exist, because
        // reloadSongs and fetchSongs use both.
        reloadSongs();

        // App rating prompt: configure, count launches and show the dialog when due
        ActivityContext rateContext = context;
        // Double-checked creation of the rating singleton, locked on its class, so that only one
        // instance is ever built.
        if (hotchemi.android.rate.AppRate.singleton == null) {
            synchronized (hotchemi.android.rate.AppRate.class) {
                if (hotchemi.android.rate.AppRate.singleton == null) {
                    hotchemi.android.rate.AppRate.singleton = new hotchemi.android.rate.AppRate(rateContext);
                }
            }
        }
        hotchemi.android.rate.AppRate appRate = hotchemi.android.rate.AppRate.singleton;
        // Rating thresholds: 3 days since install, 5 launches, and 1 day between reminders. The
        // neutral button is enabled and the dialog cannot be cancelled.
        appRate.installDate = 3;
        appRate.launchTimes = 5;
        appRate.remindInterval = 1;
        hotchemi.android.rate.DialogOptions rateOptions = appRate.options;
        rateOptions.showNeutralButton = true;
        appRate.isDebug = false;
        rateOptions.cancelable = false;
        Context rateAppContext = appRate.context;
        // The install timestamp is stored only on the first run, when the stored value is still 0.
        if (rateAppContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                .getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = rateAppContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }
        // The launch counter rises on every onCreate, which includes re-creation after a
        // configuration change.
        int launchTimes = rateAppContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                .getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rateAppContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        hotchemi.android.rate.AppRate rateState = hotchemi.android.rate.AppRate.singleton;
        boolean showRateDialog;
        // The dialog is due when the agree flag is still true, at least 5 launches are recorded, 3
        // days have passed since install, and 1 day has passed since the stored remind time. A
        // missing remind time reads as 0 and always passes. In debug mode the dialog always shows.
        if (!rateState.isDebug) {
            Context prefsContext = rateState.context;
            showRateDialog = false;
            if (prefsContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                    .getBoolean("android_rate_is_agree_show_dialog", true)
                    && prefsContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                    .getInt("android_rate_launch_times", 0) >= rateState.launchTimes) {
                long installDate = prefsContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                        .getLong("android_rate_install_date", 0L);
                int installDays = rateState.installDate;
                // Day counts are turned into milliseconds. For example, 3 * 86,400,000 =
                // 259,200,000.
                if (new Date().getTime() - installDate >= installDays * 24 * 60 * 60 * 1000) {
                    long remindDate = prefsContext.getSharedPreferences("android_rate_pref_file", MODE_PRIVATE)
                            .getLong("android_rate_remind_interval", 0L);
                    int remindDays = rateState.remindInterval;
                    if (new Date().getTime() - remindDate >= remindDays * 24 * 60 * 60 * 1000) {
                        showRateDialog = true;
                    }
                }
            }
        } else {
            showRateDialog = true;
        }

        if (showRateDialog) {
            hotchemi.android.rate.AppRate dialogRate = hotchemi.android.rate.AppRate.singleton;
            // The dialog is not built while the activity is finishing.
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        sdkInt == Build.VERSION_CODES.LOLLIPOP || sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1 ? hotchemi.android.rate.R.style.CustomLollipopDialogStyle : 0);
                hotchemi.android.rate.DialogOptions dialogOptions = dialogRate.options;
                builder.setMessage(getString(dialogOptions.messageResId));
                builder.setTitle(getString(dialogOptions.titleResId));
                builder.setCancelable(dialogOptions.cancelable);
                builder.setPositiveButton(getString(dialogOptions.textPositiveResId), new hotchemi.android.rate.b_2(dialogOptions, this));
                if (dialogOptions.showNeutralButton) {
                    builder.setNeutralButton(getString(dialogOptions.textNeutralResId), new hotchemi.android.rate.c_2(this));
                }
                builder.setNegativeButton(getString(dialogOptions.textNegativeResId), new hotchemi.android.rate.d_2(this));
                builder.create().show();
            }
        }

        // Only the premium pack product is queried. Setup results and purchase updates go to the
        // two listeners assigned below.
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("com.evderio.bandishplus.premiumpack");

        billingManager = new BillingManager(this, skuList);
        billingManager.setupListener = new MainResultCallback(this);
        billingManager.purchaseUpdateListener = new PurchasesUpdateListener(this);
    }

    @Override
    public final void onPause() {
        // For non-premium users the banner is paused and removed from layout_ads. onResume
        // attaches it again, so the same banner view is reused.
        if (!DeviceUtils.isPremium(context)) {
            AdManager adManager = AdManager.DEFAULT;
            LinearLayout adLayout = findViewById(R.id.layout_ads);

            if (adManager.bannerView != null) {
                adManager.bannerView.pause();
                adManager.detachBanner(adLayout);
            }
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!DeviceUtils.isPremium(context)) {
            AdManager.DEFAULT.attachBanner(findViewById(R.id.layout_ads));
        }

        // Purchases are queried again on each resume, but only after billing reports that it is
        // ready, so the first resume before setup finishes is skipped.
        if (billingManager != null && billingManager.ready) {
            billingManager.queryPurchases();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.main_title);
    }

    @Override
    public final void onSetup() {
    }

    @Override
    public final void onDestroy() {
        // Billing is released before the base class tears down.
        billingManager.destroy();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;

        // Ids 1 and 2 are the Store and Settings items added in onPrepareOptionsMenu.
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the task instead of
        // stacking a copy.
        if (item.getItemId() == 1) {
            intent = new Intent(context, StoreActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (item.getItemId() == 2) {
            intent = new Intent(context, SettingsActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu)
    {
        // The menu is cleared before the items are added again, because this runs each time the
        // menu is prepared and would otherwise add duplicates.
        menu.clear();

        MenuItem storeMenu = menu.add(Menu.NONE, 1, Menu.NONE, "Store");

        storeMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        IconicsDrawable storeIconDrawable = new IconicsDrawable(context);

        storeIconDrawable.icon(FontAwesome.Icon.faw_shopping_cart);
        storeIconDrawable.color(Color.BLACK);
        storeIconDrawable.actionBar();
        storeMenu.setIcon(storeIconDrawable);

        MenuItem settingsMenu = menu.add(Menu.NONE, 2, Menu.NONE, "Settings");

        settingsMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        IconicsDrawable settingsIconDrawable = new IconicsDrawable(context);

        settingsIconDrawable.icon(FontAwesome.Icon.faw_cog);
        settingsIconDrawable.color(Color.BLACK);
        settingsIconDrawable.actionBar();
        settingsMenu.setIcon(settingsIconDrawable);

        return super.onPrepareOptionsMenu(menu);
    }
}
