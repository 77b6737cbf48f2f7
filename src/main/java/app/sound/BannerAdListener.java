package app.sound;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {

    public final AdManager adManager;

    @Override
    public final void onAdFailedToLoad(LoadAdError failure) {
        // No fill makes the next attach issue a new load request
        if (failure.getCode() == AdRequest.ERROR_CODE_NO_FILL) {
            adManager.bannerLoadPending = true;
        }
        failure.toString();
    }

    public BannerAdListener() {
        super();
        // Binds to the shared DEFAULT instance, so a flag set here is seen by every user of that
        // manager.
        adManager = AdManager.DEFAULT;
    }
}
