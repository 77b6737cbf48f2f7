/*
 * Checks that TracingComponentRegistrar.processRegistrar wraps the factory of each named Firebase
 * component so that it runs inside a trace section carrying the component's name. Unnamed
 * components pass through as the very same object. Wrapped components keep their provided
 * interfaces and instantiation value. Robolectric's ShadowTrace reports which sections are open.
 */
package app.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.firebase.components.Component;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentRegistrarTest {

    @Test
    public void namedFactoriesRunInsideTraceSection() {
        // The factory copies the open sections while it runs, so this list shows what was open
        // during creation rather than afterwards.
        List<String> sections = new ArrayList<>();
        Component<Object> named = new Component<>("lib", Collections.singleton(Object.class), Collections.emptySet(), 1, 0,
                c -> {
                    sections.addAll(ShadowTrace.getCurrentSections());
                    return "made";
                }, Collections.emptySet());
        // A null name is the case that must come back unwrapped, as the final assertion checks.
        Component<Object> unnamed = new Component<>(null, Collections.emptySet(), Collections.emptySet(), 0, 0,
                c -> "plain", Collections.emptySet());

        List<Component<?>> out = new TracingComponentRegistrar().processRegistrar(() -> Arrays.asList(named, unnamed));

        assertEquals(2, out.size());
        assertEquals("made", out.get(0).getFactory().create(null));
        // Exactly one section is open inside the factory, and it is the component's name.
        assertEquals(Arrays.asList("lib"), sections);
        // The section is closed again once the factory returns.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        // The wrapper reuses the same interface set object rather than building a new one.
        assertSame(named.getProvidedInterfaces(), out.get(0).getProvidedInterfaces());
        assertEquals(1, out.get(0).getInstantiation());
        assertSame(unnamed, out.get(1));
    }
}
