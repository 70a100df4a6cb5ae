// Stand-in for com.inmobi.media.ub_2 of the InMobi SDK, which no registry serves: its billing bridge; it keeps the last result it heard.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public class ub_2 {
    public pb_2 lastRequest;
    public BillingResult lastResult;
    public List<?> lastPurchases;

    /** Hands a purchase flow's result to the bridge. */
    public static void b(ub_2 bridge, pb_2 request, BillingResult result, List<?> purchases) {
        bridge.lastRequest = request;
        bridge.lastResult = result;
        bridge.lastPurchases = purchases;
    }

    /** Hands the config to the bridge's listener; the stand-in has nothing to hand on. */
    public static void b(app.functional.Function1 config, ub_2 listener) {
    }
}
