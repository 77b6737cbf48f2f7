// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal failure listener holder (co1).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.ErrorInfo;

public class co1 {
    public ErrorSink d;

    public interface ErrorSink {
        void d(ErrorInfo error);
    }
}
