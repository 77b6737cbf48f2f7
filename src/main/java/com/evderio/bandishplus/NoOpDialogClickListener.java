package com.evderio.bandishplus;

import b2.h_2;

public final class NoOpDialogClickListener implements h_2.d_2 {
    @Override
    public final void a(final h_2 hh) {
        // NO-OP
    }
}
