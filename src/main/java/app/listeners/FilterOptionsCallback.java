package app.listeners;

import android.widget.Toast;

import app.api.FilterOptionsResponse;
import app.network.ApiClient;
import app.util.DeviceUtils;

import com.evderio.bandishplus.FilterActivity;

public final class FilterOptionsCallback implements ApiClient.Callback<FilterOptionsResponse>
{
    public final FilterActivity activity;
    public final boolean navigate;
    
    public FilterOptionsCallback(final FilterActivity activity, final boolean navigate) {
        this.activity = activity;
        this.navigate = navigate;
    }
    
    @Override
    public final void onFailure() {
    }
    
    @Override
    public final void onStart() {
        if (!this.navigate) {
            this.activity.showProgress();
        }
    }
    
    @Override
    public final void onComplete() {
        if (!this.navigate) {
            this.activity.hideProgress();
        }
    }
    
    @Override
    public final void onError() {
    }
    
    @Override
    public final void onResponse(final nb.g0_2 response) {
        final FilterOptionsResponse b = (FilterOptionsResponse)response.b;
        final FilterActivity activity = this.activity;
        if (b == null) {
            Toast.makeText(activity.context, (CharSequence)"Unable to fetch filter options. Please try again later", 0).show();
            return;
        }
        activity.raags = b.getRaags();
        activity.taals = b.getTaals();
        activity.layas = b.getLayas();
        DeviceUtils.saveList(activity.context, "Raags", activity.raags);
        DeviceUtils.saveList(activity.context, "Taals", activity.taals);
        DeviceUtils.saveList(activity.context, "Layas", activity.layas);
        if (!this.navigate) {
            FilterActivity.reloadFilters(activity);
        }
    }
}
