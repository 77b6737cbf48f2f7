// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the SDK's settings manager (t2): initialises once per process; plain, no service behind it.
package f4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a10;
import com.google.android.gms.internal.ads.la0;

public final class t2_2 {
    private static t2_2 instance;

    public final Object stateLock = new Object();
    public final Object remoteLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public Remote remote;

    public interface Remote {
        void N3(s2_2 listener) throws RemoteException;

        void Z0(a10 listener) throws RemoteException;
    }

    public static synchronized t2_2 getInstance() {
        if (instance == null) {
            instance = new t2_2();
        }
        return instance;
    }

    // Plain: the manager needs no remote service; its calls are accepted and dropped.
    public final void ensureRemote(Context context) {
        if (remote == null) {
            remote = new Remote() {
                @Override
                public void N3(s2_2 listener) {
                }

                @Override
                public void Z0(a10 listener) {
                }
            };
        }
    }

    public final void initialize(Context context) {
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
        }
        la0.b("Mobile Ads initialized");
    }
}
