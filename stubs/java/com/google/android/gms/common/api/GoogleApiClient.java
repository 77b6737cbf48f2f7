// Stand-in for Google Play services base (AAR-only, no Maven jar): GoogleApiClient with its connection callbacks (ConnectionCallbacks) and failure listener (OnConnectionFailedListener).
package com.google.android.gms.common.api;

public final class GoogleApiClient {
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
