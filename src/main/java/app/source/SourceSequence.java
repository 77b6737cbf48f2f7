package app.source;

import app.sequence.Sequence;

public interface SourceSequence<T> extends Sequence<T> {
}
