// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal async function (q42).
package com.google.android.gms.internal.ads;

public interface q42 {
    l52 d(Object obj);
}
