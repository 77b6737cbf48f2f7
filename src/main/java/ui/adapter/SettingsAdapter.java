/*
 * Shows the settings rows and carries out their actions on the SettingsActivity behind the
 * listener. A row shows only the parts its item has: title, value text, extra text and checkbox.
 * Checkbox rows store their state in shared preferences by item id. Other rows are matched by id,
 * ignoring case, to open a help page, compose a support mail, open the store page, open social or
 * publisher pages with a web fallback, or send a logout request. Ids with no match do nothing.
 */
package ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evderio.bandishplus.R;
import com.evderio.bandishplus.SettingsActivity;
import com.evderio.bandishplus.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.listeners.LogoutCallback;
import app.network.ApiClient;
import service.LogoutRequest;
import app.sound.DeviceUtils;

public final class SettingsAdapter extends RecyclerView.Adapter {
    public SettingsActionListener listener;
    public final List<SelectableItem> items;

    public SettingsAdapter(ArrayList settingItems) {
        items = settingItems;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        return new SettingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_list, parent, false), SettingsAdapter.this);
    }

    public interface SettingsActionListener {

    }

    public static final class SettingsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public final CheckBox checkBox;
        public final TextView subtitleView;
        public final TextView titleView;
        public final TextView valueView;

        public final SettingsAdapter adapter;

        public SettingsViewHolder(View view, SettingsAdapter owner) {
            super(view);
            titleView = view.findViewById(R.id.settings_title);
            valueView = view.findViewById(R.id.settings_value);
            subtitleView = view.findViewById(R.id.settings_subtitle);
            checkBox = view.findViewById(R.id.settings_checkbox);
            titleView.setVisibility(View.GONE);
            valueView.setVisibility(View.GONE);
            subtitleView.setVisibility(View.GONE);
            // All parts start hidden, and onBindViewHolder shows only the ones the item fills.
            checkBox.setVisibility(View.GONE);

            adapter = owner;
            view.setOnClickListener(this);
            // The checked listener also fires when setChecked changes the state from code, as in
            // onBindViewHolder, so binding a checkbox row can write its preference again with the
            // bound value.
            checkBox.setOnCheckedChangeListener(this);
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SettingsActionListener listener = adapter.listener;
            if (listener == null) {
                return;
            }
            // The id is read from activity.settingItems at this holder's position, so that list
            // must stay in the same order as this adapter's items.
            int position = getAdapterPosition();
            SettingsActivity activity = ((SettingsActivity.SettingsActionHandler) listener).activity;
            String id = ((SelectableItem) activity.settingItems.get(position)).getId();

            if (id.equalsIgnoreCase("awake")) {
                Context ctx = activity.context;
                // The preferences file is named after the package and is private to the app, and
                // apply writes it in the background. Ids other than awake and piano are ignored.
                ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("AwakeSettings", isChecked).apply();
            } else if (id.equalsIgnoreCase("piano")) {
                Context ctx2 = activity.context;
                ctx2.getSharedPreferences(ctx2.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("PianoSettings", isChecked).apply();
            }
        }

        @Override
        public final void onClick(View view) {
            // Without a listener, taps do nothing, even on checkbox rows.
            if (adapter.listener == null) {
                return;
            }

            // Rows with a checkbox toggle it; the other rows run their action
            if (checkBox.getVisibility() == View.VISIBLE) {
                // Flipping the checkbox triggers onCheckedChanged, which saves the new state.
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                SettingsActionListener listener = adapter.listener;
                int position = getAdapterPosition();
                SettingsActivity activity = ((SettingsActivity.SettingsActionHandler) listener).activity;
                String id = ((SelectableItem) activity.settingItems.get(position)).getId();

                if (id.equalsIgnoreCase("tutorial")) {
                    activity.openUrl("https://studio.example/support#music-app");

                } else if (id.equalsIgnoreCase("mail")) {
                    // The mail subject packs the app name, version, device, SDK level and a
                    // premium flag. Example: manufacturer "Maker", model "M1", SDK 33, version
                    // "2.1" and premium give "<app_name> Android | v2.1 | Maker M1 (33) | 1"; a
                    // model that already starts with "Maker" is kept as it is.
                    String title = activity.getString(R.string.app_name) + " Android";
                    String model = "Unknown";
                    int sdkInt = 0;
                    try {
                        sdkInt = Build.VERSION.SDK_INT;

                        model = Build.MODEL;
                        String manufacturer = Build.MANUFACTURER;
                        // A null model or manufacturer makes startsWith throw. The catch logs it,
                        // and model keeps the value already taken from Build.MODEL.
                        if (!model.startsWith(manufacturer)) {
                            model = manufacturer + " " + model;
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    // Locale.ENGLISH keeps the numbers in ASCII digits whatever the device
                    // language.
                    String subject = String.format(Locale.ENGLISH, "%s | v%s | %s (%d) | %d", title, activity.getAppVersion(),
                            model, sdkInt, (DeviceUtils.isPremium(activity.context) ? 1 : 0));
                    Intent emailIntent = new Intent("android.intent.action.SEND");
                    emailIntent.setType("plain/text");
                    emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@studio.example"});
                    emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
                    // A chooser asks the user which mail app to use each time.
                    activity.startActivity(Intent.createChooser(emailIntent, "Send mail"));

                } else if (id.equalsIgnoreCase("rate")) {
                    activity.openPlayStore(activity.context.getPackageName());

                } else if (id.equalsIgnoreCase("fb")) {
                    try {
                        // ActivityNotFoundException means no installed app handles the scheme, so
                        // the page opens through openUrl instead.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/000000000000000")));
                    } catch (ActivityNotFoundException ex) {
                        activity.openUrl("https://www.facebook.com/musicapp");
                    }

                } else if (id.equalsIgnoreCase("privacy")) {
                    activity.openUrl("https://studio.example/policy/privacy/music-app/");

                } else if (id.equalsIgnoreCase("more_apps")) {
                    try {
                        // Same fallback: the store app search first, then the web search if no app
                        // takes the intent.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Studio")));
                    } catch (ActivityNotFoundException ex2) {
                        activity.openUrl("https://play.google.com/store/search?q=pub:Example Studio");
                    }

                } else if (id.equalsIgnoreCase("logout")) {
                    // The request is sent asynchronously, and LogoutCallback, wrapped in
                    // ApiCallback with the activity, handles the reply.
                    ApiClient.createService(activity.context, LogoutRequest.class, true)
                            .logout()
                            .enqueue(new app.network.ApiCallback<>(activity, new LogoutCallback(activity)));
                }
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsViewHolder settings = (SettingsViewHolder) holder;
        SelectableItem item = items.get(position);
        // A recycled holder hides what its earlier item showed, as a new one does
        settings.titleView.setVisibility(View.GONE);
        settings.valueView.setVisibility(View.GONE);
        settings.subtitleView.setVisibility(View.GONE);
        settings.checkBox.setVisibility(View.GONE);
        // Left gravity when a title is shown, right gravity otherwise
        int gravity = Gravity.LEFT;

        if (item.getTitle() != null) {
            settings.titleView.setVisibility(View.VISIBLE);
            settings.titleView.setText(item.getTitle());
        } else {
            gravity = Gravity.RIGHT;
        }

        // Gravity is set on every bind, so a recycled row takes the current item's side.
        settings.valueView.setGravity(gravity);
        // The item's subtitle goes to valueView and its extra goes to subtitleView.
        if (item.getSubtitle() != null) {
            settings.valueView.setVisibility(View.VISIBLE);
            settings.valueView.setText(item.getSubtitle());
        }

        if (item.getExtra() != null) {
            settings.subtitleView.setVisibility(View.VISIBLE);
            settings.subtitleView.setText(item.getExtra());
        }

        if (item.isCheckbox()) {
            settings.checkBox.setVisibility(View.VISIBLE);
            // If this changes the box's state, onCheckedChanged runs and stores the same value in
            // preferences.
            settings.checkBox.setChecked(item.isChecked());
        }
    }
}
