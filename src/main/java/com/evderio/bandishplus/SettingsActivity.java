/*
 * Settings screen that lists toggle, link and info rows in a vertical RecyclerView and shows the
 * saved profile's name, email and avatar above them. onCreate fills settingItems from saved
 * preferences, parses the profile JSON with Gson, then gives the list to a SettingsAdapter whose
 * listener is a SettingsActionHandler holding this activity. For non-premium users the shared
 * banner ad is attached on resume and paused and detached on pause, mirroring the player screen.
 */
package com.evderio.bandishplus;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evderio.bandishplus.model.Profile;
import com.evderio.bandishplus.model.SelectableItem;

import ui.adapter.SettingsAdapter;

import base.ActivityContext;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.sound.DeviceUtils;
import app.sound.AdManager;
import app.sound.ProfileTypeToken;

public class SettingsActivity extends ActivityContext {

    /**
     * Raw list of SelectableItem rows, filled once in onCreate and given to the adapter.
     */
    public final ArrayList settingItems = new ArrayList();

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public final String getTitleText() {
        return "Settings";
    }

    @Override
    public final void onSetup() {
        // NO-OP
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Toggle rows start from saved values; the awake row reads 'AwakeSettings' with the same
        // default of true that PlayerActivity uses.
        settingItems.add(new SelectableItem(
                "awake",
                "Awake Screen",
                "Keep screen awake when playing",
                "For changes to take effect. Please re-enter the Player Page",
                true,
                context.getSharedPreferences(context.getPackageName(), MODE_PRIVATE)
                        .getBoolean("AwakeSettings", true)
        ));

        // The piano toggle starts from the same check PlayerActivity uses to show or hide its
        // piano.
        settingItems.add(new SelectableItem(
                "piano",
                "Piano View",
                "Show/hide the piano in the player page.",
                null,
                true,
                DeviceUtils.isPianoEnabled(context)
        ));

        settingItems.add(new SelectableItem("tutorial", "Tutorial"));
        settingItems.add(new SelectableItem("mail", "Mail Us"));
        settingItems.add(new SelectableItem("rate", "Rate Us"));
        settingItems.add(new SelectableItem("fb", "Like us on Facebook"));
        settingItems.add(new SelectableItem("privacy", "Privacy Policy"));
        settingItems.add(new SelectableItem("more_apps", "More Apps"));
        settingItems.add(new SelectableItem("logout", "Logout", "Sign out from this device"));
        final String settingName = "version";
        String settingSubName = "Version: " + getAppVersion();
        // The version row has no title, only a subtitle built as 'Version: ' followed by
        // getAppVersion's result.
        settingItems.add(
                new SelectableItem(
                        settingName, // Name
                        null, // Title
                        settingSubName // Subtitle
                )
        );

        //
        // Profile
        //
        String profileJson = context
                .getSharedPreferences(context.getPackageName(), MODE_PRIVATE)
                .getString("Profile", null);
        // A missing 'Profile' string leaves profile null, and then the name, email and avatar path
        // are all null.
        Profile profile = null;
        if (profileJson != null) {
            // ProfileTypeToken supplies the type Gson parses the JSON into.
            profile = (Profile) new Gson()
                    .fromJson(profileJson, new ProfileTypeToken().getType());
        }
        final TextView nameText = (TextView) findViewById(R.id.nameText);
        nameText.setText(profile == null ? null : profile.getFullName());
        final TextView emailText = (TextView) findViewById(R.id.emailText);
        emailText.setText(profile == null ? null : profile.getEmail());

        final RequestCreator avatarRequest = Picasso.get().load(profile == null ? null : profile.getAvatar());
        // The placeholder is set on the request before into, so it applies to this load.
        avatarRequest.placeholderResId = R.drawable.default_applogo;
        avatarRequest.into((CircleImageView) findViewById(R.id.profilePic), null);

        //
        // Recycler View
        //
        final SettingsAdapter settingsAdapter;
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.settingsRecyclerView);
        // Vertical list; the divider is drawn along the same orientation.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(context, layoutManager.getOrientation()));
        // This local shadows the field but refers to the same list.
        final ArrayList settingItems = this.settingItems;
        // Row actions reach this activity through SettingsActionHandler.
        SettingsAdapter.SettingsActionListener listener = new SettingsActionHandler(this);
        settingsAdapter = new SettingsAdapter(settingItems);
        settingsAdapter.listener = listener;
        recyclerView.setAdapter(settingsAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Attached on every resume for non-premium users and detached again in onPause.
        if (!DeviceUtils.isPremium(context))
            AdManager.DEFAULT.attachBanner(findViewById(R.id.adLayout));
    }

    @Override
    public final void onPause() {
        if (!DeviceUtils.isPremium(context)) {
            AdManager adManager = AdManager.DEFAULT;
            LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
            // Paused and detached only when a banner view exists.
            if (adManager.bannerView != null) {
                adManager.bannerView.pause();
                adManager.detachBanner(layout);
            }
        }
        super.onPause();
    }

    /**
     * Hands the settings rows' actions to this screen.
     */
    public static final class SettingsActionHandler implements SettingsAdapter.SettingsActionListener {
        /**
         * The settings screen that the row actions belong to.
         */
        public final SettingsActivity activity;

        public SettingsActionHandler(SettingsActivity activity) {
            this.activity = activity;
        }
    }
}
