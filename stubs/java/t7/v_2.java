// Stand-in for Firebase (AAR-only, no Maven jar): the crash-reporting controller (v) with its executor.
package t7;

import java.util.concurrent.Executor;

public final class v_2 {
    public final Executor executor = o0_2.executor;
}
