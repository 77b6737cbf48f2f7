package app.typed;

/**
 * Generic interface over V that declares no methods.
 */
public interface ValueHolder<V> {
}
