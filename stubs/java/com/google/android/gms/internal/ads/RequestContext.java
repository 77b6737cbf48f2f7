// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the context of an internal ad request.
package com.google.android.gms.internal.ads;

public final class RequestContext {
    public RequestContext(jq1 config, cq1 params, Object extra) {
    }
}
