/*
 * Shows songs in a list and opens the player for a tapped song. A null entry stands for a loading
 * row that shows only a progress bar; setLoadingItem adds or removes it and refreshes the whole
 * list. Real rows show name, raag and laya, the last in the accent color.
 */
package ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evderio.bandishplus.MainActivity;
import com.evderio.bandishplus.PlayerActivity;
import com.evderio.bandishplus.R;
import com.evderio.bandishplus.model.Song;

import java.util.ArrayList;

import app.listeners.SongClickHandler;

public final class SongListAdapter extends RecyclerView.Adapter {
    public SongClickListener listener;
    public final Context context;
    /**
     * Shared with the caller, not copied, so setLoadingItem changes this same list.
     */
    public final ArrayList<Song> items;

    public SongListAdapter(Context context, ArrayList<Song> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_list, parent, false);
        return new SongViewHolder(v, SongListAdapter.this);
    }

    public interface SongClickListener {

    }

    /**
     * Adds a null placeholder row while loading, or removes it again.
     */
    public final void setLoadingItem(boolean isLoading) {
        ArrayList<Song> list = items;
        // Each call with true adds one more null, so two calls need two removals.
        if (isLoading) {
            list.add(null);
        } else {
            int index = -1;

            // Must not be called with false on an empty list, because get(-1) throws
            // IndexOutOfBoundsException.
            Song last = list.get(list.size() - 1);
            // Example: [a, b, null] drops the last entry and gives [a, b]; [a, null, b], where
            // songs were appended after the placeholder, scans to index 1 and also gives [a, b]; a
            // list with no null is left unchanged.
            if (last != null) {
                for (int i = 0; i < list.size(); i++) {
                    Song song = list.get(i);
                    if (song == null) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    list.remove(index);
                }
            } else {
                list.remove(list.size() - 1);
            }
        }
        // A full refresh redraws every row, since the change may be anywhere in the list.
        notifyDataSetChanged();
    }

    public static final class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView artistView;
        public final TextView durationView;
        public final ProgressBar progressBar;

        public final SongListAdapter adapter;

        public SongViewHolder(View view, SongListAdapter owner) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.song_title);
            artistView = (TextView) view.findViewById(R.id.song_artist);
            durationView = (TextView) view.findViewById(R.id.song_duration);
            progressBar = (ProgressBar) view.findViewById(R.id.song_progress);
            adapter = owner;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            SongClickListener listener = adapter.listener;
            if (listener == null) return;

            int position = getAdapterPosition();
            // Tapping a placeholder row passes a null song to the player.
            Song song = adapter.items.get(position);
            MainActivity activity = ((SongClickHandler) listener).activity;

            Intent intent = new Intent(activity.context, PlayerActivity.class);
            // CLEAR_TOP closes any activities above an existing PlayerActivity in the task instead
            // of stacking a new player on top of them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Song must be Parcelable or Serializable for this putExtra overload to accept it.
            intent.putExtra("song", song);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        SongViewHolder songVH = (SongViewHolder) holder;
        Song song = items.get(pos);

        TextView titleView = songVH.titleView;
        TextView artistView = songVH.artistView;
        TextView durationView = songVH.durationView;
        View progressBar = songVH.progressBar;

        // A null entry is the loading placeholder row
        if (song == null) {
            titleView.setText("");
            artistView.setText("");
            durationView.setText("");
            // The texts are blanked so a recycled row shows no old song behind the progress bar.
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // The bar is hidden on real rows, since a recycled placeholder row may still show it.
            progressBar.setVisibility(View.GONE);
            titleView.setText(song.getName());
            artistView.setText(song.getRaag());
            durationView.setText(song.getLaya());

            // The accent color is set on every real row; placeholder rows keep whatever color the
            // view last had.
            int color = ContextCompat.getColor(context, R.color.colorAccent);
            durationView.setTextColor(color);
        }
    }
}
