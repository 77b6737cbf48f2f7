package app.sound;

import app.adload.LoadedAd;
import app.adload.LoadedAdCallback;

public final class ResultAdapter extends LoadedAdCallback {

    public final PlaybackState state;

    @Override
    public final void onResult(Object obj) {
        // The cast throws ClassCastException if the result is not a LoadedAd.
        LoadedAd loadedAd = (LoadedAd) obj;
        state.listener = loadedAd;
    }

    public ResultAdapter(PlaybackState playbackState) {
        super();
        state = playbackState;
    }
}
