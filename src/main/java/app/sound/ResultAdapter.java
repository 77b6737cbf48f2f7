package app.sound;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ResultAdapter extends InterstitialAdLoadCallback {

    public final PlaybackState state;

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        state.listener = interstitialAd;
    }

    public ResultAdapter(PlaybackState playbackState) {
        super();
        state = playbackState;
    }
}
