// Stand-in for Firebase (AAR-only, no Maven jar): the crash-reporting executors (o0).
package t7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class o0_2 {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
