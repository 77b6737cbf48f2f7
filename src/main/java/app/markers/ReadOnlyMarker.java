package app.markers;

/**
 * Marks an iterator or collection whose elements cannot be removed or changed through it.
 */
public interface ReadOnlyMarker {
}
