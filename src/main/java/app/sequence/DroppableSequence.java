/*
 * Declares a sequence type that can produce a DropSequence skipping its first n elements.
 */
package app.sequence;

public interface DroppableSequence<T> extends Sequence<T> {

    DropSequence drop(int n);
}
