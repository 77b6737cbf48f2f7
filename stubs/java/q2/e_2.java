// Stand-in for Firebase (AAR-only, no Maven jar): the handler that receives the analytics connector for the deferred proxy (e); plain: no connector arrives.
package q2;

import analytics.bridge.AnalyticsDeferredProxy;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Deferred;

public final class e_2 implements Deferred.DeferredHandler<AnalyticsConnector> {
    public e_2(AnalyticsDeferredProxy proxy) {
    }
}
