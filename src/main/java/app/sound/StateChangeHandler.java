package app.sound;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class StateChangeHandler extends AdListener {

    public final PlaybackState state;

    @Override
    public final void onAdFailedToLoad(LoadAdError failure) {
        // No fill makes the next attach issue a new load request
        if (failure.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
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
