/*
 * Filter screen with two lists: one shows four groups of choices (Alphabet, Raag, Taal, Laya), the
 * other shows the items of the current group. Raag, Taal and Laya names come from lists stored on
 * the device. When all three are present the groups are built at once. A filter-options request
 * goes to the server either way, and its callback is told whether local data was already loaded.
 * Titles passed in intent extras are pre-checked, taps go to listener classes that get this
 * activity, and Back returns a cancelled result.
 */
package com.evderio.bandishplus;

import ui.adapter.RadioAdapter;
import ui.adapter.SelectableListAdapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.FilterService;

import base.ActivityContext;

import com.evderio.bandishplus.model.CheckableGroup;
import com.evderio.bandishplus.model.CheckableItem;

import java.util.ArrayList;
import java.util.List;

import app.listeners.FilterApplyClickListener;
import app.listeners.FilterGroupSelectionListener;
import app.listeners.FilterValueSelectionListener;
import app.listeners.FilterOptionsCallback;
import app.listeners.FilterResetClickListener;

import app.network.ApiClient;
import app.network.ApiCallback;

import app.sound.DeviceUtils;

public class FilterActivity extends ActivityContext {
    /**
     * Group whose items refreshSelected copies into selectedItems; loadFilters sets it to the
     * Alphabet group.
     */
    public CheckableGroup currentGroup;
    public SelectableListAdapter adapter;
    public RadioAdapter selectedAdapter;
    public final ArrayList<CheckableGroup> filterGroups = new ArrayList<>();
    /**
     * The RadioAdapter is handed this exact list, so refreshSelected refills it in place and never
     * replaces it.
     */
    public final ArrayList<CheckableItem> selectedItems = new ArrayList<>();
    /**
     * Read from device storage in onCreate; if any one is null, building the groups is deferred.
     */
    public List<String> raags, taals, layas;

    @Override
    public final String getTitleText() {
        return "Filter";
    }

    @Override
    public final void onSetup() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean loaded = true;

        raags = DeviceUtils.loadStringList(context, "Raags");
        taals = DeviceUtils.loadStringList(context, "Taals");
        layas = DeviceUtils.loadStringList(context, "Layas");

        // loadFilters loops over all three lists, so it only runs here when none of them is
        // missing.
        if (raags == null || taals == null || layas == null) {
            loaded = false;
        }

        if (loaded) {
            loadFilters();
        }

        // Sent whether or not local lists were found, and the loaded flag goes along to
        // FilterOptionsCallback.
        ApiClient.createService(context, FilterService.class, true)
                .getFilterOptions()
                .enqueue(new ApiCallback<>(this, new FilterOptionsCallback(this, loaded)));
    }

    /**
     * Lets code outside this class run the private loadFilters.
     */
    public static void reloadFilters(FilterActivity activity) {
        activity.loadFilters();
    }

    private void loadFilters() {
        // Each extra is a title to pre-check; a null extra leaves that group with nothing
        // selected.
        String selectedAlphabet = getIntent().getStringExtra("selectedAlphabet");
        String selectedRaag = getIntent().getStringExtra("selectedRaag");
        String selectedTaal = getIntent().getStringExtra("selectedTaal");
        String selectedLaya = getIntent().getStringExtra("selectedLaya");


        // Populate Alphabet List
        ArrayList<CheckableItem> alphabetList = new ArrayList<>();
        // One item per character of this literal, in the order written.
        for (char c : "\u0904\u0905\u0906\u0907\u0908\u0909\u090a\u090b\u090c\u090d\u090e\u090f\u0910\u0911\u0912\u0913\u0914\u0915\u0916\u0917\u0918\u0919\u091a\u091b\u091c\u091d\u091e\u091f\u0920\u0921\u0922\u0923\u0924\u0925\u0926\u0927\u0928\u0929\u092a\u092b\u092c\u092d\u092e\u092f\u0930\u0931\u0932\u0933\u0934\u0935\u0936\u0937\u0938\u0939".toCharArray()) {
            alphabetList.add(new CheckableItem(String.valueOf(c)));
        }
        filterGroups.add(new CheckableGroup("Alphabet", true, alphabetList));

        // Populate Raag List
        ArrayList<CheckableItem> raagList = new ArrayList<>();
        for (String raag : raags) {
            raagList.add(new CheckableItem(raag));
        }
        filterGroups.add(new CheckableGroup("Raag", false, raagList));

        ArrayList<CheckableItem> taalList = new ArrayList<>();
        for (String taal : taals) {
            taalList.add(new CheckableItem(taal));
        }
        filterGroups.add(new CheckableGroup("Taal", false, taalList));

        ArrayList<CheckableItem> layaList = new ArrayList<>();
        for (String laya : layas) {
            layaList.add(new CheckableItem(laya));
        }
        filterGroups.add(new CheckableGroup("Laya", false, layaList));

        // On the first build selectedAdapter is still null when refreshSelected runs, which is why
        // that method checks for null.
        this.currentGroup = filterGroups.get(0);
        refreshSelected();

        // The indices 0 to 3 follow the order in which the groups were added above, so reordering
        // those adds means changing these indices too.
        if (selectedAlphabet != null) {
            applySelection(selectedAlphabet, 0);
        }
        if (selectedRaag != null) {
            applySelection(selectedRaag, 1);
        }
        if (selectedTaal != null) {
            applySelection(selectedTaal, 2);
        }
        if (selectedLaya != null) {
            applySelection(selectedLaya, 3);
        }

        // Setup filter groups list
        RecyclerView recyclerView = findViewById(R.id.rvFilterOptions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(context, layoutManager.getOrientation()));
        adapter = new SelectableListAdapter(context, filterGroups);
        adapter.listener = new FilterGroupSelectionListener(this);
        recyclerView.setAdapter(adapter);

        // Setup list of the current group's items
        RecyclerView valuesRecyclerView = findViewById(R.id.rvFilterSelectedOptions);
        layoutManager = new LinearLayoutManager(context);
        valuesRecyclerView.setLayoutManager(layoutManager);
        valuesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        valuesRecyclerView.addItemDecoration(new DividerItemDecoration(context, layoutManager.getOrientation()));
        // Built on selectedItems itself, so refreshSelected only needs a notify call to update it.
        selectedAdapter = new RadioAdapter(selectedItems);
        selectedAdapter.listener = new FilterValueSelectionListener(this);
        valuesRecyclerView.setAdapter(selectedAdapter);

        // Setup Buttons
        findViewById(R.id.btnApply).setOnClickListener(new FilterApplyClickListener(this));
        findViewById(R.id.btnReset).setOnClickListener(new FilterResetClickListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_options;
    }

    public final void applySelection(String selection, int groupPosition) {
        // Stops at the first item whose title equals selection exactly. With no match, nothing is
        // checked and the subtitle stays as it was. Other items are not unchecked. Example:
        // applySelection(t, 2), where t is the title of the second Taal item, checks that item and
        // sets the Taal subtitle to t.
        for (CheckableItem item : filterGroups.get(groupPosition).getValueList()) {
            if (item.getTitle().equals(selection)) {
                item.setChecked(true);
                filterGroups.get(groupPosition).setSubtitle(selection);
                break;
            }
        }
    }

    // Shows the items of the current group
    public final void refreshSelected() {
        // Clearing and refilling keeps the same list instance the RadioAdapter holds.
        selectedItems.clear();
        selectedItems.addAll(this.currentGroup.getValueList());
        RecyclerView.Adapter adapter = selectedAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBackPressed() {
        // Leaving by Back reports RESULT_CANCELED, so the caller gets no filter choice.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
