package analytics.bridge;

import java.util.ArrayList;

import n7.v_2;

public final class AnalyticsDeferredProxy {
    public final ArrayList pendingListeners;
    public volatile r7.a_2 bundleListener;
    public volatile s7.b_2 connector;

    public AnalyticsDeferredProxy(k8.a_2<k7.a_2> provider) {
        s7.c_2 initialConnector = new s7.c_2();
        i7.b_2 initialReceiver = new i7.b_2();
        this.connector = initialConnector;
        this.pendingListeners = new ArrayList<>();
        this.bundleListener = initialReceiver;
        ((v_2) provider).a(new q2.e_2(this));
    }
}
