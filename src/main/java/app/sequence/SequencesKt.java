/*
 * Copies every element of a sequence, in iteration order, into an ArrayList and returns it wrapped
 * by ListUtils.toReadOnly, consuming the whole sequence.
 */
package app.sequence;

import app.lists.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends SequenceBase {

    public static final List toList(Sequence sequence) {
        ArrayList list = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            list.add(next);
        }
        return ListUtils.toReadOnly(list);
    }

}
