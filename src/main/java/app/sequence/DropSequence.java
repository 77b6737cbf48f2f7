/*
 * Wraps a sequence so that iterating it skips the first count elements, with the skipping done
 * lazily inside each iterator. Each iterator() call builds a fresh DropIterator over a fresh
 * source iterator, so separate iterations skip independently. Chained drops are merged into one
 * wrapper over the original source while the summed count stays non-negative.
 */
package app.sequence;

import app.checks.Checks;
import app.markers.ReadOnlyMarker;

import java.util.Iterator;

public final class DropSequence<T> implements Sequence<T>, DroppableSequence<T> {

    public final Sequence<T> source;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        Checks.checkParameterNotNull(sequence, "sequence");
        this.source = (Sequence<T>) sequence;
        this.count = count;
        // A count of zero is allowed and yields every element. A negative count throws, but only
        // after the fields are assigned.
        if (count >= 0) {
            return;
        }
        throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
    }

    @Override
    public final DropSequence drop(int n) {
        // Adding the counts flattens drop(2).drop(3) into one DropSequence over the same source
        // with count 5, instead of nesting wrappers. If the sum is negative, through overflow or a
        // negative n, it wraps this sequence with n instead, and a negative n throws in the
        // constructor.
        int newCount = this.count + n;
        if (newCount < 0) {
            return new DropSequence<>(this, n);
        }
        return new DropSequence<>(this.source,
                newCount);
    }

    @Override
    public final Iterator<T> iterator() {
        return new DropIterator();
    }

    // Skips the first count elements lazily before handing out the rest
    private final class DropIterator implements Iterator<T>, ReadOnlyMarker {
        private final Iterator<T> base;
        private int remaining;

        @Override
        public final boolean hasNext() {
            // Discards elements one at a time until remaining reaches zero or the source runs out,
            // so whichever of hasNext() or next() is called first does the dropping. For example,
            // count 2 over [a, b, c] consumes a and b, leaving hasNext() true for c.
            while (true) {
                int rem = remaining;
                Iterator<T> it = base;
                if (rem <= 0 || !it.hasNext()) {
                    return it
                            .hasNext();
                }
                it.next();
                remaining--;
            }
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only " +
                    "collection");
        }

        @Override
        public final T next() {
            // Runs the same skipping loop as hasNext(), so calling next() first still drops the
            // leading elements. Once skipping ends it defers to the source's next(), which throws
            // when the source is exhausted.
            while (true) {
                int rem = remaining;
                Iterator<T> it = base;
                if (rem <= 0 || !it.hasNext()) {
                    return it
                            .next();
                }
                it.next();
                remaining--;
            }
        }

        /**
         * Captures a new source iterator and the count when the iterator is created, so each
         * iterator skips from its own start.
         */
        DropIterator() {
            base = source.iterator();
            remaining = count;
        }
    }
}
