// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the request configuration (n): the test device ids.
package y3;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    private final List<String> testDeviceIds;

    public n_2(List<String> testDeviceIds) {
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
    }
}
