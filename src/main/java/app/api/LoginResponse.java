package app.api;

import com.evderio.bandishplus.model.Profile;

/**
 * Read-only holder for the login reply: a token and a Profile, each null until something assigns
 * it.
 */
public final class LoginResponse {
    private String token;
    private Profile profile;

    public String getToken() {
        return token;
    }

    public Profile getProfile() {
        return profile;
    }
}
