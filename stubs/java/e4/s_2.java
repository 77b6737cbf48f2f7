// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the SDK's service registry (s); A is its instance.
package e4;

import h4.o1_2;

public final class s_2 {
    public static final s_2 A = new s_2();
    public final o1_2 c = new o1_2();
    // The SDK's clock; callers only touch it.
    public final Object clock = new Object();
}
