package com.evderio.bandishplus;

import b2.h_2;

public final class TransposeDismissListener implements h_2.c_2 {
    @Override
    public final void a() {
        // The chosen index is read when "Choose" is pressed
    }
}
