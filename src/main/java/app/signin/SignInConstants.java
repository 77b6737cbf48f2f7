/*
 * Exposes the sign-in API key, and loading the class also constructs a client builder and the
 * profile and email scopes once.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInConstants {

    public static final SignInKey SIGN_IN_API = new SignInKey();

    static {
        new SignInClientBuilder();
        new Scope("profile", 1);
        new Scope("email", 1);
    }
}
