// Stand-in for Google Play services sign-in (AAR-only, no Maven jar): the sign-in options: scopes, account, id token and server client id, hosted domain, extensions, log session id.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class GoogleSignInOptions {
    public static final Scope G = new Scope("email");
    public static final Scope H = new Scope("openid");
    public static final Scope I = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope J = new Scope("https://www.googleapis.com/auth/games");
    // The default sign-in: the basic profile.
    public static final GoogleSignInOptions F = new GoogleSignInOptions(3, new ArrayList<Scope>(Collections.singletonList(new Scope("profile"))),
            null, false, false, false, null, null, new HashMap<Integer, Object>(), null);

    public final ArrayList<Scope> w;
    public final Account x;
    public final boolean y;
    public final String B;
    public final String C;
    public final ArrayList<Object> D;
    public final String E;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap<Integer, Object> extensions, String logSessionId) {
        this.w = scopes;
        this.x = account;
        this.y = idTokenRequested;
        this.B = serverClientId;
        this.C = hostedDomain;
        this.D = new ArrayList<>(extensions.values());
        this.E = logSessionId;
    }

    // The extensions by their position.
    public static HashMap<Integer, Object> x(ArrayList<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        for (int i = 0; i < extensions.size(); i++) {
            map.put(i, extensions.get(i));
        }
        return map;
    }
}
