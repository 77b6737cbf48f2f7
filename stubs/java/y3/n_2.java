// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the request configuration (n); plain: the test device ids are dropped.
package y3;

import java.util.List;

public final class n_2 {
    public n_2(List<String> testDeviceIds) {
    }
}
