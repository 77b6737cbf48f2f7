package api;

import app.api.LoginResponse;

import requests.LoginRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface that posts a LoginRequest as the body to "login" and returns a LoginResponse.
 */
public interface LoginService {
    @POST("login")
    Call<LoginResponse> login(@Body LoginRequest request);
}
