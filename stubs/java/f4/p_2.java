// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the SDK's client singletons (p); f.a is the client utility.
package f4;

import com.google.android.gms.internal.ads.ga0;

public final class p_2 {
    public static final p_2 f = new p_2();
    public final ga0 a = new ga0();
}
