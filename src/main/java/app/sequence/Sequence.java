package app.sequence;

import java.util.Iterator;

/**
 * Anything that can hand out an iterator over elements of type T.
 */
public interface Sequence<T> {
    Iterator<T> iterator();
}
