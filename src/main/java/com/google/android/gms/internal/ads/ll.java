/*
 * Callback interface whose one method, F, receives a kl value.
 */
package com.google.android.gms.internal.ads;

public interface ll {
    void F(kl value);
}
