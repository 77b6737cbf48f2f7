// Stand-in for Firebase (AAR-only, no Maven jar): BreadcrumbSource, a breadcrumb source: takes a handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
