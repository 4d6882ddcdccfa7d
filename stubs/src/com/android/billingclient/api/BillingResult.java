// Stand-in for the Google Play Billing client (com.android.billingclient.api, not served by any
// registry here): only the members the app calls, in the Billing 6 shape. No store is reached.

package com.android.billingclient.api;

/** The outcome of a billing call: a BillingClient.BillingResponseCode and a debug text. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + responseCode + ", debugMessage=" + debugMessage + "}";
    }
}