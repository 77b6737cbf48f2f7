/*
 * Declares a generic interface with no members of its own.
 */
package app.typed;

public interface Marker<T> {
}
