package requests;

/**
 * Body of the login call: the server auth code given by the sign-in activity.
 */
public final class LoginRequest {
    private final String code;

    public LoginRequest(String code) {
        this.code = code;
    }
}
