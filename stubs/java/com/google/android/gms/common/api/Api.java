// Stand-in for Google Play services base (AAR-only, no Maven jar): Api with its options (ApiOptions), client (Client) and client builder (AbstractClientBuilder).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api {
    public interface ApiOptions {
    }

    public interface Client {
    }

    public abstract static class AbstractClientBuilder<T extends Client, O> {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, ApiOptions options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener);
    }
}
