// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the SDK's client singletons (r); d.c is the flag registry.
package f4;

import com.google.android.gms.internal.ads.kr;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final kr c = new kr();
}
