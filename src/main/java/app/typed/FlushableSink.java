/*
 * Declares a ValueSink over V that also implements l_2<T, V> and can be flushed.
 */
package app.typed;

import na.l_2;

public interface FlushableSink<T, V> extends ValueSink<V>, l_2<T, V> {
    void flush();
}
