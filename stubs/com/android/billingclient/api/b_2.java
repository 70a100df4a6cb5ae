// Stand-in for Play Billing's internal table of fixed billing results (com.android.billingclient.api.b_2), which the served billing jar does not have under this name.
package com.android.billingclient.api;

public final class b_2 {
    private b_2() {
    }

    /** The result of a call to the billing service that took too long (logged with reason 24, a timeout). */
    public static final BillingResult k = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT)
            .setDebugMessage("Timeout communicating with service.")
            .build();
}
