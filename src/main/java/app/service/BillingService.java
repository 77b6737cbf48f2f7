/*
 * An Android Service that cannot be bound: onBind throws UnsupportedOperationException for every
 * intent. It also carries a DEFAULT_FLAGS constant of 0 and a fixed maximum batch size of 512.
 */
package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class BillingService extends Service {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public static final class Limits {
        public static int getMaxBatchSize() {
            return 512;
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
