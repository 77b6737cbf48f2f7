// Stand-in for Firebase (AAR-only, no Maven jar): AnalyticsEventLogger, a receiver of analytics bundles.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle bundle);
}
