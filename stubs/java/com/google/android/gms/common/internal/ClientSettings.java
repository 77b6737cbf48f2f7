// Stand-in for Google Play services base (AAR-only, no Maven jar): ClientSettings, the client settings.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
