/*
 * Declares a ValueHolder subtype over V that adds no members of its own.
 */
package app.typed;

public interface ValueSink<V> extends ValueHolder<V> {
}
