/*
 * Adapts a sequence to Iterable so it can be used in for-each loops; iterator() just delegates to
 * the sequence's iterator().
 */
package app.sequence;

import app.markers.ReadOnlyMarker;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object>, ReadOnlyMarker {

    public final Sequence sequence;

    public SequenceIterable(Sequence source) {
        this.sequence = source;
    }

    @Override
    public final Iterator<Object> iterator() {
            return sequence.iterator();
    }
}
