package app.sound;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class PlaybackState {

    /**
     * Shared instance that StateChangeHandler writes into.
     */
    public static final PlaybackState DEFAULT = new PlaybackState();

    public boolean pendingStart;
    public String songTitle;
    public String artistName;
    public int position;
    public AdView playbackView;
    public InterstitialAd listener;

    public final void attachTo(View view) {
        // The flag is cleared after one load, so later attaches do not issue another request.
        if (pendingStart) {
            BaseAdView bannerView = playbackView;
            bannerView.loadAd(new AdRequest(new AdRequest.Builder()));
            pendingStart = false;
        }
        // The view must be a LinearLayout or this cast throws.
        LinearLayout linearLayout = (LinearLayout) view;
        if (playbackView != null) {
            // Clearing first avoids adding a view that still has a parent, which Android rejects
            // with IllegalStateException.
            clearViews(linearLayout);
            playbackView.resume();
            linearLayout.addView(playbackView);
        }
    }

    // Detaches the view from its previous parent and empties the target layout
    public final void clearViews(LinearLayout linearLayout) {
        ViewGroup parent = ((LinearLayout) playbackView.getParent());
        if (parent != null && parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
    }
}
