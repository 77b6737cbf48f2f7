// Stand-in for the Play Billing library (AAR-only library): its bundled unmodifiable list.
package billingutil;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Read-only list over an array snapshot of the copied collection.
 */
public final class ImmutableList extends AbstractList {
    private final Object[] items;

    private ImmutableList(Object[] items) {
        this.items = items;
    }

    public static ImmutableList copyOf(Collection collection) {
        return new ImmutableList(new ArrayList(collection).toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
