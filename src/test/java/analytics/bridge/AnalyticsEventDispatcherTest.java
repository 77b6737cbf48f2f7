/*
 * Checks that the dispatcher sends events whose origin is "clx" to clxListener, other named events
 * to defaultListener, and events with no name to neither.
 */
package analytics.bridge;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventDispatcherTest {

    /**
     * Builds an event Bundle. A "params" bundle carrying the origin under "_o" is added only when
     * an origin is given.
     */
    private static Bundle event(String name, String origin) {
        Bundle b = new Bundle();
        b.putString("name", name);
        if (origin != null) {
            Bundle params = new Bundle();
            params.putString("_o", origin);
            b.putBundle("params", params);
        }
        return b;
    }

    @Test
    public void routesClxEventsToCrashListener() {
        List<String> clx = new ArrayList<>();
        List<String> other = new ArrayList<>();
        AnalyticsEventDispatcher d = new AnalyticsEventDispatcher();
        d.clxListener = (name, params) -> clx.add(name);
        // Appending the parameter count lets the test see which params bundle each listener
        // receives.
        d.defaultListener = (name, params) -> other.add(name + params.size());
        d.onMessageTriggered(1, event("crash", "clx"));
        d.onMessageTriggered(2, event("open", "app"));
        // Expected as "bare0": an event without params still reaches the default listener with an
        // empty bundle, not null, since a null bundle would make params.size() throw.
        d.onMessageTriggered(3, event("bare", null));
        // An event with no name reaches neither listener, so neither list gets an entry for it.
        d.onMessageTriggered(4, new Bundle());
        assertEquals(Arrays.asList("crash"), clx);
        assertEquals(Arrays.asList("open1", "bare0"), other);
    }
}
