package app.lists;

import java.util.Collections;
import java.util.List;

/**
 * Wraps a list in a read-only view: writes through it throw, and later changes to the backing list
 * still show through it.
 */
public final class ListUtils {

    public static <T> List<T> toReadOnly(List<T> list) {
        return Collections.unmodifiableList(list);
    }
}
