// Stand-in for the Play Billing library (AAR-only library): its logging and service-bundle helpers.
package billingutil;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public final class BillingLogger {
    /** Response code of a service bundle that carries none. */
    public static final int DEFAULT_CODE = 0;
    /** Lowest android.util.Log level that is written. */
    public static int logLevel = Log.VERBOSE;

    public static void logDebug(String tag, String message) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message);
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message, throwable);
        }
    }

    public static int getResponseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE", DEFAULT_CODE);
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return "";
        }
        return bundle.getString("DEBUG_MESSAGE", "");
    }

    /** Extras of a product-details query: the library version and the answer format wanted. */
    public static Bundle createProductsExtras(String version, ArrayList batch) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", version);
        bundle.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
        return bundle;
    }
}
