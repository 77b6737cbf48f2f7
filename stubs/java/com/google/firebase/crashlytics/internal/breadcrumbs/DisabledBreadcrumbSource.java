// Stand-in for Firebase (AAR-only, no Maven jar): DisabledBreadcrumbSource, the breadcrumb source used before analytics is available; keeps no handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public final class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    }
}
