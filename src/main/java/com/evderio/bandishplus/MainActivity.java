package com.evderio.bandishplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import app.sound.PlaybackState;
import app.sound.StateChangeHandler;
import app.sound.BillingManager;
import app.sound.DeviceUtils;
import app.sound.ResultAdapter;

import app.network.ApiClient;
import app.network.ApiCallback;

import api.ApiService;

import responses.SongsResponse;

import app.ads.AdRequestData;
import y3.f_2;
import app.ads.BaseBannerView;

import ui.adapter.SongListAdapter;

public class MainActivity extends ActivityContext {

    public static final int DEFAULT_VALUE = 0;

    public SongListAdapter songAdapter;
    public MainPagingScrollListener scrollListener;
    public SwipeRefreshLayout swipeRefreshLayout;
    public boolean notationFilter;
    public boolean audioFilter;
    public String selectedAlphabet;
    public String selectedRaag;
    public String selectedTaal;
    public String selectedLaya;
    public int songCount;
    public TextView songsLabel;
    public MaterialButton filterButton;
    public MaterialButton notationButton;
    public MaterialButton audioButton;
    public BillingManager billingManager;
    public RecyclerView recyclerView;
    public TextInputEditText searchEditText;
    public TextInputLayout searchLayout;
    public final ArrayList<Song> songs = new ArrayList<>();

    public static void loadAds(MainActivity activity) {
        if (!DeviceUtils.isPremium(activity.context)) {
            PlaybackState adManager = PlaybackState.DEFAULT;
            activity.getString(2131755036);
            String bannerAdUnitId = activity.getString(2131755035);
            String fullScreenAdUnitId = activity.getString(2131755037);
            adManager.songTitle = bannerAdUnitId;
            adManager.artistName = fullScreenAdUnitId;

            // Mobile Ads SDK initialization, done once per process
            t2_2 settingManager = t2_2.b();
            initialization: {
                synchronized (settingManager.a) {
                    if (settingManager.c || settingManager.d) {
                        break initialization;
                    }
                    settingManager.c = true;
                }
                synchronized (settingManager.e) {
                    try {
                        settingManager.a(activity);
                        settingManager.f.N3(new s2_2(settingManager));
                        settingManager.f.Z0(new a10());
                    } catch (RemoteException e) {
                        la0.h("MobileAdsSettingManager initialization failed", e);
                    }
                    kr.b(activity);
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
                                settingManager.d(activity);
                            }
                        } else {
                            la0.b("Initializing on calling thread");
                            settingManager.d(activity);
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
            MobileAds.a(new y3.n_2(testDeviceIds));

            app.ads.BannerView bannerView = adManager.playbackView = new app.ads.BannerView(activity);

            // Anchored adaptive banner size for the current screen width
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            int adWidth = (int) (metrics.widthPixels / metrics.density);
            Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext()
                    : activity).getResources();
            DisplayMetrics displayMetrics;
            int screenHeight;
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                screenHeight = -1;
            }
            f_2 adSize;
            if (screenHeight == -1) {
                adSize = f_2.k;
            } else {
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int adHeight;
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
                int height = Math.max(Math.min(adHeight, maxHeight), 50);
                adSize = new f_2(adWidth, height);
            }
            adSize.d = true;
            bannerView.setAdSize(adSize);
            adManager.playbackView.setAdUnitId(adManager.songTitle);
            BaseBannerView bannerAd = adManager.playbackView;
            bannerAd.load(new AdRequestData(new AdRequestData.Builder()));
            adManager.playbackView.setAdListener(new StateChangeHandler());

            try {
                String unitId = adManager.artistName;
                app.adload.LoadedAd.b(activity, unitId, new AdRequestData(new AdRequestData.Builder()), new ResultAdapter(adManager));
            } catch (Exception e) {
                e.printStackTrace();
            }

            PlaybackState.DEFAULT.attachTo(activity.findViewById(R.id.layout_ads));
        }
    }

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
                if (!swipeRefreshLayout.x) {
                    if (songs.size() > 0) {
                        songAdapter.setLoadingItem(true);
                    } else {
                        showProgress();
                    }
                }

                ArrayList scrollListeners = recyclerView.B0;
                if (scrollListeners != null) {
                    scrollListeners.remove(scrollListener);
                }
            }

            @Override
            public void hideLoading() {
                if (songs.size() > 0) {
                    songAdapter.setLoadingItem(false);
                } else {
                    hideProgress();
                }

                if (swipeRefreshLayout.x) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                recyclerView.h(scrollListener);
            }

            @Override
            public void onNetworkError() {}

            @Override
            public void onSuccess(Response response) {
                SongsResponse songsGetResponse = (SongsResponse) response.body();

                if (songsGetResponse == null) {
                    return;
                }

                if (songsGetResponse.getPagination().getTotal() != 0
                        || songsGetResponse.getPagination().getCurrentPage() != 1) {
                    if (songsGetResponse.getPagination().getCurrentPage()
                            > songsGetResponse.getPagination().getLastPage()) {
                        return;
                    }

                    songs.addAll(songsGetResponse.getSongs());
                    if (songsGetResponse.getPagination().getCurrentPage() == 1) {
                        songAdapter.notifyDataSetChanged();
                    } else {
                        songAdapter.a.d(songs.size() - songsGetResponse.getSongs().size(), songsGetResponse.getSongs().size());
                    }

                    songCount = songsGetResponse.getPagination().getTotal();
                } else {
                    songCount = 0;
                }

                styleFilterButtonsAndText();
            }
        }));
    }

    public final void reloadSongs() {
        searchLayout.setErrorEnabled(false);
        searchLayout.setError("");
        songs.clear();
        if (scrollListener != null) {
            scrollListener.currentPage = 0;
            scrollListener.previousTotalItemCount = 0;
            scrollListener.loading = true;
        }

        if (songAdapter != null) {
            songAdapter.notifyDataSetChanged();
        }

        fetchSongs(0);
    }

    public final void styleFilterButtonsAndText() {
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

        filterButton.setBackgroundTintList(z.a_2.c(context, hasFilter ? 2131034769 : android.R.color.transparent));
    }

    public final void styleFilterButton(MaterialButton button, boolean isSelected) {
        if (isSelected) {
            j9.c_2 iconDrawable = new j9.c_2(context);

            iconDrawable.g(FontAwesome.Icon.faw_times);
            iconDrawable.c(-1);
            iconDrawable.k(24);

            setButtonIcon(button, 5, iconDrawable);

            button.setBackgroundTintList(z.a_2.c(context, 2131034769));
        } else {
            setButtonIcon(button, 5, null);

            button.setBackgroundTintList(z.a_2.c(context, android.R.color.transparent));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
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

            reloadSongs();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeviceUtils.init(context);
        DeviceUtils.isPremium(context);

        e.a_2 actionBar = w();

        if (actionBar != null) {
            w().m(false);
            w().n(false);
        }

        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {"android.permission.POST_NOTIFICATIONS"};

            permissionMessages.put(300, 2131755258);

            String permission = permissions[0];
            int permissionState = z.a_2.a(this, permission) + 0;
            boolean showRationale = (!f0.a_2.b()
                    && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) || sdkInt < 23
                    ? false
                    : y.b_2.c_2.c(this, permission);

            if (permissionState != 0) {
                if (showRationale) {
                    showActionMessage(getString(2131755258), "GRANT",
                            new PermissionRequestClickListener(this, permissions));
                } else {
                    y.b_2.d(this, permissions, 300);
                }
            }
        }

        songsLabel = findViewById(R.id.label_songs);
        filterButton = findViewById(R.id.btn_filter);
        notationButton = findViewById(R.id.btn_notation);
        notationButton.setVisibility(View.GONE);
        audioButton = findViewById(R.id.btn_audio);
        audioButton.setVisibility(View.GONE);
        searchLayout = findViewById(R.id.edit_search);
        searchEditText = findViewById(R.id.txt_search);
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                int count = v.getText().toString().length();

                if (count == 1) {
                    searchLayout.setError("Please search with more than one character");

                    View view = getCurrentFocus();

                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    v.clearFocus();

                    return true;
                }

                reloadSongs();
                v.clearFocus();

                return true;
            }

            return false;
        });

        j9.c_2 iconDrawable = new j9.c_2(context);

        iconDrawable.g(FontAwesome.Icon.faw_sliders_h);
        iconDrawable.c(-1);
        iconDrawable.k(32);

        filterButton.setIcon(iconDrawable);
        filterButton.setOnClickListener(new OpenFilterClickListener(this));
        notationButton.setOnClickListener(new FilterToggleClickListener(this));
        audioButton.setOnClickListener(new FilterToggleClickListener(this));

        swipeRefreshLayout = findViewById(R.id.refresh_main);
        swipeRefreshLayout.setOnRefreshListener(new MainSwipeRefreshListener(this));
        swipeRefreshLayout.setClipToOutline(true);

        recyclerView = findViewById(R.id.list_songs);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        int orientation = linearLayoutManager.getOrientation();

        recyclerView.addItemDecoration(new DividerItemDecoration(context, orientation));
        songAdapter = new SongListAdapter(context, songs);
        songAdapter.listener = new SongClickHandler(this);
        recyclerView.setAdapter(songAdapter);
        scrollListener = new MainPagingScrollListener(this, linearLayoutManager);
        recyclerView.h(scrollListener);
        reloadSongs();

        // App rating prompt: configure, count launches and show the dialog when due
        ActivityContext rateContext = context;
        if (ba.a_2.g == null) {
            synchronized (ba.a_2.class) {
                if (ba.a_2.g == null) {
                    ba.a_2.g = new ba.a_2(rateContext);
                }
            }
        }
        ba.a_2 appRate = ba.a_2.g;
        appRate.c = 3;
        appRate.d = 5;
        appRate.e = 1;
        ba.e_2 rateOptions = appRate.b;
        rateOptions.a = true;
        appRate.f = false;
        rateOptions.b = false;
        Context rateAppContext = appRate.a;
        if (rateAppContext.getSharedPreferences("android_rate_pref_file", 0)
                .getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = rateAppContext.getSharedPreferences("android_rate_pref_file", 0).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }
        int launchTimes = rateAppContext.getSharedPreferences("android_rate_pref_file", 0)
                .getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rateAppContext.getSharedPreferences("android_rate_pref_file", 0).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        ba.a_2 rateState = ba.a_2.g;
        boolean showRateDialog;
        if (!rateState.f) {
            Context prefsContext = rateState.a;
            showRateDialog = false;
            if (prefsContext.getSharedPreferences("android_rate_pref_file", 0)
                    .getBoolean("android_rate_is_agree_show_dialog", true)
                    && prefsContext.getSharedPreferences("android_rate_pref_file", 0)
                    .getInt("android_rate_launch_times", 0) >= rateState.d) {
                long installDate = prefsContext.getSharedPreferences("android_rate_pref_file", 0)
                        .getLong("android_rate_install_date", 0L);
                int installDays = rateState.c;
                if (new Date().getTime() - installDate >= installDays * 24 * 60 * 60 * 1000) {
                    long remindDate = prefsContext.getSharedPreferences("android_rate_pref_file", 0)
                            .getLong("android_rate_remind_interval", 0L);
                    int remindDays = rateState.e;
                    if (new Date().getTime() - remindDate >= remindDays * 24 * 60 * 60 * 1000) {
                        showRateDialog = true;
                    }
                }
            }
        } else {
            showRateDialog = true;
        }

        if (showRateDialog) {
            ba.a_2 dialogRate = ba.a_2.g;
            if (!isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        sdkInt == 21 || sdkInt == 22 ? hotchemi.android.rate.R.style.CustomLollipopDialogStyle : 0);
                ba.e_2 dialogOptions = dialogRate.b;
                builder.setMessage(getString(dialogOptions.d));
                builder.setTitle(getString(dialogOptions.c));
                builder.setCancelable(dialogOptions.b);
                builder.setPositiveButton(getString(dialogOptions.e), new ba.b_2(dialogOptions, this));
                if (dialogOptions.a) {
                    builder.setNeutralButton(getString(dialogOptions.f), new ba.c_2(this));
                }
                builder.setNegativeButton(getString(dialogOptions.g), new ba.d_2(this));
                builder.create().show();
            }
        }

        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("com.evderio.bandishplus.premiumpack");

        billingManager = new BillingManager(this, skuList);
        billingManager.setupListener = new MainResultCallback(this);
        billingManager.purchaseUpdateListener = new PurchasesUpdateListener(this);
    }

    @Override
    public final void onPause() {
        if (!DeviceUtils.isPremium(context)) {
            PlaybackState adManager = PlaybackState.DEFAULT;
            LinearLayout adLayout = findViewById(R.id.layout_ads);

            if (adManager.playbackView != null) {
                adManager.playbackView.b();
                adManager.clearViews(adLayout);
            }
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!DeviceUtils.isPremium(context)) {
            PlaybackState.DEFAULT.attachTo(findViewById(R.id.layout_ads));
        }

        if (billingManager != null && billingManager.ready) {
            billingManager.queryPurchases();
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131427358;
    }

    @Override
    public final String getTitleText() {
        return getString(2131755039);
    }

    @Override
    public final void onSetup() {
    }

    @Override
    public final void onDestroy() {
        billingManager.destroy();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;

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
        menu.clear();

        MenuItem storeMenu = menu.add(Menu.NONE, 1, Menu.NONE, "Store");

        storeMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        j9.c_2 storeIconDrawable = new j9.c_2(context);

        storeIconDrawable.g(FontAwesome.Icon.faw_shopping_cart);
        storeIconDrawable.c(Color.BLACK);
        storeIconDrawable.a();
        storeMenu.setIcon(storeIconDrawable);

        MenuItem settingsMenu = menu.add(Menu.NONE, 2, Menu.NONE, "Settings");

        settingsMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        j9.c_2 settingsIconDrawable = new j9.c_2(context);

        settingsIconDrawable.g(FontAwesome.Icon.faw_cog);
        settingsIconDrawable.c(Color.BLACK);
        settingsIconDrawable.a();
        settingsMenu.setIcon(settingsIconDrawable);

        return super.onPrepareOptionsMenu(menu);
    }
}
