/*
 * Retrofit interface that declares a POST to "logout", resolved against the client's base URL, and
 * returns the raw response body.
 */
package service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;

public interface LogoutRequest {
    @POST("logout")
    Call<ResponseBody> logout();
}
