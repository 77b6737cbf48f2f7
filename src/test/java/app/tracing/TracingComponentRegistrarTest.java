package app.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n7.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentRegistrarTest {

    @Test
    public void namedFactoriesRunInsideTraceSection() {
        List<String> sections = new ArrayList<>();
        a_2<Object> named = new a_2<>("lib", Collections.singleton(Object.class), Collections.emptySet(), 1, 0,
                c -> {
                    sections.addAll(ShadowTrace.getCurrentSections());
                    return "made";
                }, Collections.emptySet());
        a_2<Object> unnamed = new a_2<>(null, Collections.emptySet(), Collections.emptySet(), 0, 0,
                c -> "plain", Collections.emptySet());

        List<a_2<?>> out = new TracingComponentRegistrar().a(() -> Arrays.asList(named, unnamed));

        assertEquals(2, out.size());
        assertEquals("made", out.get(0).f.c(null));
        assertEquals(Arrays.asList("lib"), sections);
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertSame(named.b, out.get(0).b);
        assertEquals(1, out.get(0).d);
        assertSame(unnamed, out.get(1));
    }
}
