/*
 * Receives the filter options from an API call, keeps the raag, taal and laya lists on the filter
 * screen and saves them on the device under "Raags", "Taals" and "Layas". The navigate flag picks
 * the mode: when false, the screen shows its progress indicator while the call runs and rebuilds
 * its filters on success; when true, the lists are refreshed quietly, with no indicator and no
 * rebuild.
 */
package app.listeners;

import android.widget.Toast;

import app.api.FilterOptionsResponse;
import app.network.ApiCallback;
import app.sound.DeviceUtils;

import com.evderio.bandishplus.FilterActivity;

public final class FilterOptionsCallback implements ApiCallback.ResponseListener<FilterOptionsResponse>
{
    public final FilterActivity activity;
    public final boolean navigate;
    
    public FilterOptionsCallback(final FilterActivity activity, final boolean navigate) {
        this.activity = activity;
        this.navigate = navigate;
    }
    
    /**
     * Network and other failures are ignored, so the screen keeps whatever lists it already holds.
     */
    @Override
    public final void onNetworkError() {
    }
    
    @Override
    public final void showLoading() {
        if (!this.navigate) {
            this.activity.showProgress();
        }
    }
    
    @Override
    public final void hideLoading() {
        if (!this.navigate) {
            this.activity.hideProgress();
        }
    }
    
    @Override
    public final void onOtherError() {
    }
    
    @Override
    public final void onSuccess(final retrofit2.Response response) {
        final FilterOptionsResponse filterOptions = (FilterOptionsResponse)response.body();
        final FilterActivity activity = this.activity;
        // With an empty body only a toast is shown; nothing is stored or reloaded.
        if (filterOptions == null) {
            Toast.makeText(activity.context, "Unable to fetch filter options. Please try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.raags = filterOptions.getRaags();
        activity.taals = filterOptions.getTaals();
        activity.layas = filterOptions.getLayas();
        DeviceUtils.saveStringList(activity.context, "Raags", activity.raags);
        DeviceUtils.saveStringList(activity.context, "Taals", activity.taals);
        DeviceUtils.saveStringList(activity.context, "Layas", activity.layas);
        if (!this.navigate) {
            FilterActivity.reloadFilters(activity);
        }
    }
}
