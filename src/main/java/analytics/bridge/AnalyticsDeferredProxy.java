package analytics.bridge;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Deferred;

import java.util.ArrayList;

public final class AnalyticsDeferredProxy {
    public final ArrayList pendingListeners;
    public volatile r7.a_2 bundleListener;
    public volatile s7.b_2 connector;

    public AnalyticsDeferredProxy(Deferred<AnalyticsConnector> provider) {
        s7.c_2 initialConnector = new s7.c_2();
        i7.b_2 initialReceiver = new i7.b_2();
        this.connector = initialConnector;
        this.pendingListeners = new ArrayList<>();
        this.bundleListener = initialReceiver;
        ((OptionalProvider) provider).whenAvailable(new q2.e_2(this));
    }
}
