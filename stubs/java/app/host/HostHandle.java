// Stand-in for Google Play services sign-in (AAR-only, no Maven jar): the sign-in client; plain, no account is kept.
package app.host;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import v4.m_2;

public final class HostHandle {
    public final Context a;
    public final GoogleSignInOptions d;

    public HostHandle(Context context, GoogleSignInOptions options) {
        this.a = context;
        this.d = options;
    }

    // The sign-in mode, 1..4: 4 is the plain sign-in intent, as no fallback is needed here.
    public final int e() {
        return 4;
    }

    // Plain: the stand-in keeps no signed-in account, so signing out only logs.
    public final void signOut() {
        m_2.a.d("Signing out");
    }
}
