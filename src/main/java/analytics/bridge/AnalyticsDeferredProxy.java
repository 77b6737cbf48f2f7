/*
 * Holds the Crashlytics analytics logger and breadcrumb source, starting with the unavailable
 * logger and the disabled source until the analytics connector arrives. Both fields are volatile,
 * so a value stored from any thread is seen by DeferredBundleReceiver and TaskResultForwarder,
 * which read them on every call.
 */
package analytics.bridge;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;

import java.util.ArrayList;

public final class AnalyticsDeferredProxy {
    /**
     * Raw list. TaskResultForwarder adds to it, under the proxy's lock, each BreadcrumbHandler
     * registered while breadcrumbSource is still the disabled one.
     */
    public final ArrayList pendingListeners;
    public volatile AnalyticsEventLogger eventLogger;
    public volatile BreadcrumbSource breadcrumbSource;

    public AnalyticsDeferredProxy(Deferred<AnalyticsConnector> provider) {
        DisabledBreadcrumbSource initialSource = new DisabledBreadcrumbSource();
        UnavailableAnalyticsEventLogger initialLogger = new UnavailableAnalyticsEventLogger();
        this.breadcrumbSource = initialSource;
        this.pendingListeners = new ArrayList<>();
        this.eventLogger = initialLogger;
        // All three fields are set before the callback is registered, so the callback gets a fully
        // built object even if it runs at once.
        provider.whenAvailable(new q2.e_2(this));
    }
}
