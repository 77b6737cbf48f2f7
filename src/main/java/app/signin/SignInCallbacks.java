package app.signin;

public interface SignInCallbacks extends y4.a_2.e_2 {
    void onResult(y5.f_2 result);

    void onFailure();
}
