/*
 * Accepts any file whose name begins with event, marked or not; the directory argument is ignored.
 */
package app.events;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String fileName) {
        if (fileName.startsWith("event")) {
            return true;
        }
        return false;
    }
}
