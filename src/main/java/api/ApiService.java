package api;

import java.util.Map;

import responses.SongsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface: a GET on "songs", with each params entry sent as a query parameter.
 */
public interface ApiService {
    @GET("songs")
    Call<SongsResponse> getSongs(@QueryMap Map<String, Object> params);
}
