/*
 * Checks the lazy sequence classes: drops that add up when chained, mapping done one element at a
 * time, a read-only result list, a negative drop count rejected, and looping over a sequence with
 * a for-each.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.source.ElementMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class SequencesTest {

    /**
     * Each call to iterator() starts a fresh stream, and peek records in seen every element that
     * is actually pulled.
     */
    private static Sequence<Integer> numbers(List<Integer> seen) {
        return () -> Arrays.asList(1, 2, 3, 4, 5, 6).stream().peek(seen::add).iterator();
    }

    @Test
    public void skipsMapsAndCollects() {
        List<Integer> seen = new ArrayList<>();
        // Chained drops add up: dropping 1 and then 2 skips 3 elements, leaving 4, 5, 6.
        DropSequence<Integer> rest = new DropSequence<>(numbers(seen), 1).drop(2);
        List out = SequencesKt.toList(rest);
        assertEquals(Arrays.asList(4, 5, 6), out);
        // toList must return a list that cannot be changed.
        assertThrows(UnsupportedOperationException.class, () -> out.add(7));
        List<Object> looped = new ArrayList<>();
        ElementMapper<Integer, Integer> plus1 = x -> x + 1;
        Sequence<Integer> chained = new MapSequence<>(new DropSequence<>(
                new IteratorSequence(Arrays.asList(1, 2, 3, 4, 5, 6).iterator()), 3), plus1);
        for (Object o : new SequenceIterable(chained)) {
            looped.add(o);
        }
        assertEquals(Arrays.asList(5, 6, 7), looped);
    }

    @Test
    public void negativeCountRejected() {
        // The negative count is rejected when the sequence is built, not when it is iterated.
        assertThrows(IllegalArgumentException.class, () -> new DropSequence<>(numbers(new ArrayList<>()), -1));
    }

    @Test
    public void mapIsLazy() {
        List<Integer> seen = new ArrayList<>();
        List<Integer> mapped = new ArrayList<>();
        ElementMapper<Integer, Integer> times10 = x -> {
            mapped.add(x);
            return x * 10;
        };
        MapSequence<Integer, Integer> seq = new MapSequence<>(numbers(seen), times10);
        // Building the MapSequence pulls and maps no elements at all.
        assertEquals(0, seen.size() + mapped.size());
        Iterator<Integer> it = seq.iterator();
        assertEquals(Integer.valueOf(10), it.next());
        // Only the first element has been mapped after one call to next.
        assertEquals(Arrays.asList(1), mapped);
        // Wrapping the partly used iterator continues from element 2 instead of starting again.
        assertEquals(Arrays.asList(20, 30, 40, 50, 60), SequencesKt.toList(new IteratorSequence(it)));
    }
}
