// Stand-in for Firebase (AAR-only, no Maven jar): the crash-reporting controller (v): l is its executor.
package t7;

import java.util.concurrent.Executor;

public final class v_2 {
    public final Executor l = o0_2.a;
}
