/*
 * Sign-in client that gets either a result through onResult or a failure notice through onFailure.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

public interface SignInCallbacks extends Api.Client {
    void onResult(y5.f_2 result);

    void onFailure();
}
