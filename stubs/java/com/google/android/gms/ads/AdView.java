// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): AdView, the banner view.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
