// Stand-in for Google Play services sign-in (AAR-only, no Maven jar): the sign-in intents (m): an intent to the stand-in sign-in activity.
package v4;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.logging.Logger;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class m_2 {
    public static final Logger logger = new Logger("GoogleSignInCommon");

    public static Intent signInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        return intent;
    }
}
