// Stand-in for Firebase (AAR-only, no Maven jar): the handler that receives the analytics connector for the deferred proxy (e); plain: no connector arrives.
package q2;

import analytics.bridge.AnalyticsDeferredProxy;

public final class e_2 implements k8.a_2.a_3<k7.a_2> {
    public e_2(AnalyticsDeferredProxy proxy) {
    }
}
