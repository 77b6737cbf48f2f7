// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): internal device-info source (gl1).
package com.google.android.gms.internal.ads;

public interface gl1 {
}
