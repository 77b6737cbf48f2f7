// Stand-in for Google Play services tasks (AAR-only, no Maven jar): the task implementation (y), completed once.
package com.google.android.gms.tasks;

/**
 * Completes once; a failed getResult throws plain RuntimeException, unlike Play services'
 * RuntimeExecutionException, and no listeners or cancellation exist.
 */
public final class y_2 extends Task {
    private boolean complete;
    private Object result;
    private Exception failure;

    final synchronized void complete(Object value, Exception error) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        failure = error;
    }

    @Override
    public final synchronized boolean isSuccessful() {
        return complete && failure == null;
    }

    @Override
    public final synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }
        return result;
    }

    @Override
    public final synchronized Exception getException() {
        return failure;
    }

    @Override
    public final synchronized <X extends Throwable> Object getResult(Class<X> type) throws X {
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        return getResult();
    }
}
