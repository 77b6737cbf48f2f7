/*
 * Exposes one existing iterator as a sequence. Every iterator() call returns that same iterator,
 * so the elements can be traversed only once.
 */
package app.sequence;

import java.util.Iterator;

public final class IteratorSequence implements Sequence<Object> {

    public final Iterator iterator;

    public IteratorSequence(Iterator it) {
        iterator = it;
    }

    @Override
    public final Iterator<Object> iterator() {
        return iterator;
    }
}
