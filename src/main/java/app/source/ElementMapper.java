package app.source;

import app.functions.UnaryFunction;

/**
 * Subtype of UnaryFunction that adds no methods of its own.
 */
public interface ElementMapper<T, R> extends UnaryFunction<T, R> {
}
