// Stand-in for Google Play services sign-in (AAR-only, no Maven jar): an OAuth scope (equal by its URI).
package com.google.android.gms.common.api;

public final class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    public Scope(String uri, int version) {
        this(uri);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Scope && uri.equals(((Scope) obj).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
