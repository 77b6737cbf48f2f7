/*
 * Inflates the notation layout and puts the song's swaralipi text into its single TextView.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evderio.bandishplus.R;
import com.evderio.bandishplus.model.Song;

/**
 * Tab showing the notation (swaralipi) of the song passed in the "song" argument.
 */
public final class NotationTab extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_notation, container, false);
        // Needs an arguments Bundle with a Song under "song"; without one, this line or the next
        // throws a NullPointerException.
        Song song = getArguments().getParcelable("song");
        ((TextView) view.findViewById(R.id.notation_text)).setText(song.getSwaralipi());
        return view;
    }
}
