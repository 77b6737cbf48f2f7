/*
 * Orders files by name in descending order, so zero-padded event names come highest number first.
 */
package app.events;

import java.io.File;
import java.util.Comparator;

public final class ReverseNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((File)second).getName().compareTo(((File)first).getName());
    }
}
