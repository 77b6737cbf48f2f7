// Stand-in for Firebase (AAR-only, no Maven jar): OptionalProvider; plain: no value ever arrives, so handlers are never called.
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;

public final class OptionalProvider<T> implements Deferred<T> {
    @Override
    public final void whenAvailable(Deferred.DeferredHandler<T> handler) {
    }
}
