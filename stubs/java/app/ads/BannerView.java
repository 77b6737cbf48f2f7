// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the banner view.
package app.ads;

import android.content.Context;

public final class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
