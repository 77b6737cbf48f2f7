// Stand-in for Firebase (AAR-only, no Maven jar): AnalyticsEventReceiver, a listener of analytics events by name.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(String name, Bundle params);
}
