// Stand-in for Firebase (AAR-only, no Maven jar): AnalyticsConnector and its listener (AnalyticsConnectorListener) of analytics messages.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }
}
