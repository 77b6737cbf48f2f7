// Stand-in for the Play Billing library (AAR-only library): the older SKU details type; the app never creates one.
package com.android.billingclient.api;

public class SkuDetails {
}
