package app.sound;

import app.ads.AdEventListener;
import app.ads.AdLoadFailure;

public final class StateChangeHandler extends AdEventListener {

    public final PlaybackState state;

    @Override
    public final void onStateChanged(AdLoadFailure failure) {
        // Code 3 makes the next attach issue a new load request
        if (failure.code == 3) {
            state.pendingStart = true;
        }
        failure.toString();
    }

    public StateChangeHandler() {
        super();
        // Binds to the shared DEFAULT instance, so a flag set here is seen by every user of that
        // state.
        state = PlaybackState.DEFAULT;
    }
}
