/*
 * Accepts event files that are not marked: event0000000042 passes, while event0000000042_ is
 * rejected by its trailing underscore.
 */
package app.events;

import java.io.File;
import java.io.FilenameFilter;

public final class UnmarkedEventFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String fileName) {
        if (fileName.startsWith("event") && !fileName.endsWith("_")) {
            return true;
        }
        return false;
    }
}
