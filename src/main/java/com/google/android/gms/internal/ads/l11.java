/*
 * Implements g4.b0_2 by forwarding x() to a call reached through the wrapped q11.
 */
package com.google.android.gms.internal.ads;

public final class l11 implements g4.b0_2 {
    public final q11 v;

    public l11(q11 ownerInstance) {
        this.v = ownerInstance;
    }

    @Override
    public final void x() {
        this.v.c.b();
    }
}
