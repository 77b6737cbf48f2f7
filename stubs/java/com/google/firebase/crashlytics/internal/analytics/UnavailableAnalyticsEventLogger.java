// Stand-in for Firebase (AAR-only, no Maven jar): UnavailableAnalyticsEventLogger, the bundle receiver used before analytics is available; drops the bundle.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public final class UnavailableAnalyticsEventLogger implements AnalyticsEventLogger {
    @Override
    public final void logEvent(Bundle bundle) {
    }
}
