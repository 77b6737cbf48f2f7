// Stand-in for Google Play services sign-in (AAR-only, no Maven jar): GoogleSignInClient; plain, no account is kept.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import v4.m_2;

public final class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Context getApplicationContext() {
        return context;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    // The sign-in mode, 1..4: 4 is the plain sign-in intent, as no fallback is needed here.
    public final int signInMode() {
        return 4;
    }

    // Plain: the stand-in keeps no signed-in account, so signing out only logs.
    public final void signOut() {
        m_2.logger.d("Signing out");
    }
}
