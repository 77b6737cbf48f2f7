/*
 * Routes analytics connector messages to one of two Crashlytics event receivers, chosen by the
 * "_o" entry of the message's params bundle. Each message is logged at verbose level first, and a
 * message without a "name" is dropped.
 */
package analytics.bridge;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import java.util.Locale;

public final class AnalyticsEventDispatcher implements AnalyticsConnector.AnalyticsConnectorListener {
    public AnalyticsEventReceiver clxListener;
    public AnalyticsEventReceiver defaultListener;

    /**
     * extras must be non-null: the format call would print null, but getString would throw.
     * Example: name "open" with params {_o: "clx"} reaches clxListener as onEvent("open", params),
     * while any other or missing _o goes to defaultListener.
     */
    public final void onMessageTriggered(int id, Bundle extras) {
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, extras);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        String name = extras.getString("name");
        if (name != null) {
            Bundle params = extras.getBundle("params");
            // A missing params bundle becomes an empty one, so the receiver never gets null and
            // the _o lookup below still works.
            if (params == null) {
                params = new Bundle();
            }

            AnalyticsEventReceiver listener;
            if ("clx".equals(params.getString("_o"))) {
                listener = clxListener;
            } else {
                listener = defaultListener;
            }

            // An unset receiver drops the event without any notice.
            if (listener != null) {
                listener.onEvent(name, params);
            }
        }
    }

}
