// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): a task that initialises the settings manager on another thread (q).
package e2;

import android.content.Context;

import f4.t2_2;

public final class q_2 implements Runnable {
    public final t2_2 manager;
    public final Context context;

    public q_2(t2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {
        manager.initialize(context);
    }
}
