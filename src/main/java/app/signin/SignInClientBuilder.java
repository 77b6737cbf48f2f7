package app.signin;

import android.content.Context;
import android.os.Looper;

public final class SignInClientBuilder extends y4.a_2.a_3<y5.a_2, SignInOptions> {
    @Override
    public final y4.a_2.e_2 a(Context context, Looper looper, a5.d_2 settings, y4.a_2.c_2 options, y4.d_2.a_2 callbacks, y4.d_2.b_2 failedListener) {
        SignInOptions signInOptions = (SignInOptions) options;
        throw null;
    }
}
