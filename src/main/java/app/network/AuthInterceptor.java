package app.network;

import db.f_2;

import za.c0_2;
import za.s_2;
import za.y_2;

public final class AuthInterceptor implements s_2 {
    public final String token;

    public AuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public final c0_2 a(f_2 chain) {
        y_2 original = chain.f;
        y_2.a_2 requestBuilder = new y_2.a_2(original);
        // Adds the bearer header to every request on this client; a null token is sent as "Bearer
        // null".
        requestBuilder.b("Authorization", "Bearer " + token);
        return chain.c(requestBuilder.a());
    }
}
