/*
 * A mutable pair of a response code and a debug message, created directly or through Builder,
 * whose defaults are code 0 and an empty message. toString looks the code up in
 * ResponseCode.RESPONSE_CODES and uses RESPONSE_CODE_UNSPECIFIED for any code missing from that
 * map, so an unknown code such as 99 still prints a name.
 */
package com.android.billingclient.api;

import billingutil.ResponseCode;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    public static final class Builder {
        public String debugMessage = "";
        public int responseCode;

        public final BillingResult build() {
            BillingResult billingResult = new BillingResult();
            billingResult.responseCode = responseCode;
            billingResult.debugMessage = debugMessage;
            return billingResult;
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Response Code: ");
        Integer valueOf = Integer.valueOf(this.responseCode);
        sb.append((ResponseCode.RESPONSE_CODES.containsKey(valueOf) ? (ResponseCode) ResponseCode.RESPONSE_CODES.get(valueOf) : ResponseCode.RESPONSE_CODE_UNSPECIFIED).toString());
        sb.append(", Debug Message: ");
        sb.append(this.debugMessage);
        return sb.toString();
    }
}
