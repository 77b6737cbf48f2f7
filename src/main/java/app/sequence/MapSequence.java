/*
 * Lazily applies a transform to each element of a source sequence. Each iterator() call opens a
 * new source iterator, and each next() runs the transform on the next source element. Work
 * therefore happens only as elements are consumed, and no result is cached.
 */
package app.sequence;

import java.util.Iterator;

import app.functions.UnaryFunction;
import app.markers.ReadOnlyMarker;

import app.source.ElementMapper;

public final class MapSequence<T, R> implements Sequence<R> {

    public final Sequence<T> source;
    public final UnaryFunction<T, R> transform;

    public MapSequence(Sequence sequence, ElementMapper transformer) {
        source = (Sequence<T>) sequence;
        transform = (UnaryFunction<T, R>) transformer;
    }

    @Override
    public final Iterator<R> iterator() {
        return new MapIterator();
    }

    private final class MapIterator implements Iterator<R>, ReadOnlyMarker {
        private final Iterator<T> source = MapSequence.this.source.iterator();

        @Override
        public final boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only " +
                    "collection");
        }

        @Override
        public final R next() {
            // Pulls one source element and returns its transformed value. An exhausted source
            // makes next() throw before the transform runs.
            return transform.apply(source.next());
        }
    }
}
