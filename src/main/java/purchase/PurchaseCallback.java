package purchase;

import com.android.billingclient.api.BillingResult;

/** Hears the result of a call to the billing service for a purchase. */
public interface PurchaseCallback {
    /**
     * Receives the billing service's result for the purchase call that was made.
     */
    void onBillingResult(BillingResult result);
}
