package api;

import app.api.FilterOptionsResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit interface that fetches the filter option lists with a GET on "filter-options".
 */
public interface FilterService {
    @GET("filter-options")
    Call<FilterOptionsResponse> getFilterOptions();
}
