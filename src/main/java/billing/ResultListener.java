package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** Told the result of a purchase query of the billing client, with the purchases it found. */
public interface ResultListener {
    /**
     * The purchases belong to the same query whose outcome result reports.
     */
    void onResult(BillingResult result, List<Purchase> purchases);
}
