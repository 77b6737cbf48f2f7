/*
 * Shows filter groups as selectable rows for a FilterActivity. A tap makes the tapped group the
 * only active one and the activity's current group, then refreshes the activity. Each bind shows
 * the title, shows the subtitle only when there is one, and marks the active group with a visible
 * indicator and a highlight background.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evderio.bandishplus.FilterActivity;
import com.evderio.bandishplus.R;
import com.evderio.bandishplus.model.CheckableGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listeners.FilterGroupSelectionListener;
import base.ActivityContext;

public final class SelectableListAdapter extends RecyclerView.Adapter {
    public SelectionListener listener;
    public final Context context;
    public final List<CheckableGroup> items;

    public SelectableListAdapter(ActivityContext activityContext, ArrayList itemList) {
        items = itemList;
        context = activityContext;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Inflates item_checkable_list without attaching it and ties the holder to this adapter for
     * clicks.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        return new SelectableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkable_list, parent, false), SelectableListAdapter.this);
    }

    /**
     * Declares no methods. onClick casts the listener to FilterGroupSelectionListener to reach its
     * activity, so any other implementation fails there with ClassCastException.
     */
    public interface SelectionListener {

    }

    public static final class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView subtitleView;
        public final TextView titleView;
        public final View indicatorView;
        public final RelativeLayout rowLayout;
        public final SelectableListAdapter adapter;

        public SelectableViewHolder(View view, SelectableListAdapter owner) {
            super(view);
            titleView = view.findViewById(R.id.group_title);
            subtitleView = view.findViewById(R.id.group_subtitle);
            indicatorView = view.findViewById(R.id.group_indicator);
            rowLayout = view.findViewById(R.id.group_item);
            adapter = owner;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            SelectionListener listener = adapter.listener;
            if (listener == null) return;
            CheckableGroup group = adapter.items.get(getAdapterPosition());
            FilterActivity activity = ((FilterGroupSelectionListener) listener).activity;

            // Active state is matched by title, so every group sharing the tapped title becomes
            // active and every other group is switched off.
            Iterator itr = activity.filterGroups.iterator();
            while (itr.hasNext()) {
                CheckableGroup g = (CheckableGroup) itr.next();
                g.setActive(group.getTitle().equals(g.getTitle()));
            }

            // The tapped object from this adapter's list becomes currentGroup, and then the
            // selection and the group list are refreshed.
            activity.currentGroup = group;
            activity.refreshSelected();
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectableViewHolder selectableVH = (SelectableViewHolder) holder;
        CheckableGroup group = items.get(position);

        String title = group.getTitle();
        selectableVH.titleView.setText(title);

        // A null subtitle hides the view with GONE so the title takes its space. Visibility is set
        // in both cases, so a recycled row never keeps a stale state.
        String subtitle = group.getSubtitle();
        if (subtitle != null) {
            selectableVH.subtitleView.setVisibility(View.VISIBLE);
            selectableVH.subtitleView.setText(subtitle);
        } else {
            selectableVH.subtitleView.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the indicator's space, so titles line up whether or not
        // a group is active.
        int indicatorVisibility = !group.isActive() ? View.INVISIBLE : View.VISIBLE;
        selectableVH.indicatorView.setVisibility(indicatorVisibility);

        // Example: the active group gets layout_bg_highlight and every other group gets plain
        // white.
        int bgColor = group.isActive() ? ContextCompat.getColor(context, R.color.layout_bg_highlight) : Color.WHITE;
        selectableVH.rowLayout.setBackgroundColor(bgColor);
    }
}
