/*
 * Shows filter values as radio rows. A tap applies the choice to the FilterActivity behind the
 * listener: the value with the tapped title becomes the only checked one, its title becomes the
 * subtitle of the current group, and the activity's group list and selection are refreshed.
 * Binding only copies each value's title and checked state.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.evderio.bandishplus.FilterActivity;
import com.evderio.bandishplus.R;
import com.evderio.bandishplus.model.CheckableGroup;
import com.evderio.bandishplus.model.CheckableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listeners.FilterValueSelectionListener;

public final class RadioAdapter extends RecyclerView.Adapter {
    public RadioSelectionListener listener;
    public final List<CheckableItem> items;

    public RadioAdapter(ArrayList itemList) {
        items = itemList;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        return new RadioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_list, parent, false), RadioAdapter.this);
    }

    public static final class RadioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final AppCompatRadioButton radioButton;
        public final RadioAdapter adapter;

        public RadioViewHolder(View view, RadioAdapter owner) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.radio_title);
            radioButton = (AppCompatRadioButton) view.findViewById(R.id.radio_button);
            adapter = owner;
            view.setOnClickListener(this);
            // The radio button gets the same listener, so tapping it acts like tapping the row.
            radioButton.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            RadioSelectionListener listener = adapter.listener;
            // With no listener set, taps do nothing.
            if (listener == null) return;
            CheckableItem item = adapter.items.get(getAdapterPosition());
            FilterActivity activity = ((FilterValueSelectionListener) listener).activity;

            // Checks are set over activity.selectedItems by title, not over this adapter's list:
            // every item that shares the tapped title ends up checked, and all others unchecked.
            Iterator itr = activity.selectedItems.iterator();
            while (itr.hasNext()) {
                CheckableItem i = (CheckableItem) itr.next();
                i.setChecked(i.getTitle().equals(item.getTitle()));
            }

            // Show the chosen value as subtitle of the current group
            Iterator itr2 = activity.filterGroups.iterator();
            // Only the first group whose title matches the current group's title gets the
            // subtitle.
            while (itr2.hasNext()) {
                CheckableGroup group = (CheckableGroup) itr2.next();
                if (group.getTitle().equals(activity.currentGroup.getTitle())) {
                    group.setSubtitle(item.getTitle());
                    break;
                }
            }

            activity.currentGroup.setSubtitle(item.getTitle());
            // The group list is redrawn before refreshSelected runs.
            activity.adapter.notifyDataSetChanged();
            activity.refreshSelected();
        }
    }

    /**
     * Declares no methods. onClick casts the listener to FilterValueSelectionListener to reach its
     * activity, so any other implementation fails there with ClassCastException on the first tap.
     */
    public interface RadioSelectionListener {

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioViewHolder radioVH = (RadioViewHolder) holder;
        CheckableItem item = items.get(position);

        String title = item.getTitle();
        radioVH.titleView.setText(title);
        // The checked state is set on every bind, so a recycled row never shows its earlier item's
        // state.
        radioVH.radioButton.setChecked(item.isChecked());
    }
}
