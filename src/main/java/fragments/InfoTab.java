/*
 * Inflates the info layout and shows the song's fields as label/value rows in a vertical
 * RecyclerView.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evderio.bandishplus.R;
import com.evderio.bandishplus.model.KeyValuePair;
import com.evderio.bandishplus.model.Song;

import java.util.ArrayList;

import ui.adapter.TextPairAdapter;

/**
 * Tab listing the details of the song passed in the "song" argument.
 */
public final class InfoTab extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_info, container, false);
        // The fragment must be created with an arguments Bundle that holds a Song under "song". If
        // getArguments() returns null, this call throws a NullPointerException, and if the key is
        // missing, the getters below throw.
        Song song = getArguments().getParcelable("song");
        // Rows appear in the order they are added here.
        ArrayList<KeyValuePair> details = new ArrayList<>();
        details.add(new KeyValuePair("Name", song.getName()));
        details.add(new KeyValuePair("Raag", song.getRaag()));
        details.add(new KeyValuePair("Taal", song.getTaal()));
        details.add(new KeyValuePair("Laya", song.getLaya()));
        details.add(new KeyValuePair("Genre", song.getGenre()));
        // A tempo of 0 or below is treated as unknown and gets no row. Tempo 96 is shown as "96
        // BPM".
        if (song.getTempo() > 0) {
            details.add(new KeyValuePair("Tempo", song.getTempo() + " BPM"));
        }
        RecyclerView list = (RecyclerView) view.findViewById(R.id.info_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new TextPairAdapter(details));
        return view;
    }
}
