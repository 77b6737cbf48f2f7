/*
 * Shows a read-only list of key and value pairs, with the key as title and the value as subtitle,
 * and handles no clicks.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evderio.bandishplus.R;
import com.evderio.bandishplus.model.KeyValuePair;

import java.util.ArrayList;

public final class TextPairAdapter extends RecyclerView.Adapter {
    public final ArrayList<KeyValuePair> items;

    public TextPairAdapter(ArrayList pairs) {
        // Held as passed, so changes to the caller's list appear once the adapter is notified.
        items = pairs;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        return new TextPairViewHolder(inflater.inflate(R.layout.item_text_pair, parent, false));
    }

    public static final class TextPairViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;

        public TextPairViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.pair_title);
            subtitleView = view.findViewById(R.id.pair_subtitle);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextPairViewHolder pairVH = (TextPairViewHolder) holder;
        KeyValuePair pair = items.get(position);

        String title = pair.getKey();
        // Both texts are set on every bind, so a recycled row never keeps an old pair; a null key
        // or value shows as empty text.
        pairVH.titleView.setText(title);

        String subtitle = pair.getValue();
        pairVH.subtitleView.setText(subtitle);
    }
}
