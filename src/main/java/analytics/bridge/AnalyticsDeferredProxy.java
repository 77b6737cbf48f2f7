package analytics.bridge;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;

import java.util.ArrayList;

public final class AnalyticsDeferredProxy {
    public final ArrayList pendingListeners;
    public volatile AnalyticsEventLogger bundleListener;
    public volatile BreadcrumbSource connector;

    public AnalyticsDeferredProxy(Deferred<AnalyticsConnector> provider) {
        DisabledBreadcrumbSource initialConnector = new DisabledBreadcrumbSource();
        UnavailableAnalyticsEventLogger initialReceiver = new UnavailableAnalyticsEventLogger();
        this.connector = initialConnector;
        this.pendingListeners = new ArrayList<>();
        this.bundleListener = initialReceiver;
        provider.whenAvailable(new q2.e_2(this));
    }
}
