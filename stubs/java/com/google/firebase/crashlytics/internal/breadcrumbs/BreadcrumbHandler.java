// Stand-in for Firebase (AAR-only, no Maven jar): BreadcrumbHandler, a breadcrumb handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
}
