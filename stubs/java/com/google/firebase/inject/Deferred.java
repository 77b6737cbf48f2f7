// Stand-in for Firebase (AAR-only, no Maven jar): Deferred, a deferred value: takes a handler (DeferredHandler) for the value.
package com.google.firebase.inject;

public interface Deferred<T> {
    void whenAvailable(DeferredHandler<T> handler);

    interface DeferredHandler<T> {
    }
}
