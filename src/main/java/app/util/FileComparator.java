/*
 * Compares two files by their names alone, multiplying String.compareTo by the sign factor given
 * at construction.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name: 1 ascending, -1 descending.
 */
public final class FileComparator implements Comparator<File> {
    private final int order;

    public FileComparator(int order) {
        this.order = order;
    }

    @Override
    public int compare(File first, File second) {
        // Names "a" and "b" give -1; with order -1 the result is 1, so "b" sorts first. An order
        // of 0 makes every pair equal.
        return order * first.getName().compareTo(second.getName());
    }
}
