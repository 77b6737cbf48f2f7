// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal device-info source (ml1): the context and the resolver of a URI's activity.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public final class ml1 implements gl1 {
    public Context b;

    public static ResolveInfo c(PackageManager packageManager, String uri) {
        return packageManager.resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), PackageManager.MATCH_DEFAULT_ONLY);
    }
}
