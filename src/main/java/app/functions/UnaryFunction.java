package app.functions;

/**
 * Single-method function type that maps one value of type T to a result of type R.
 */
public interface UnaryFunction<T, R> {
    R apply(T value);
}
