package app.billing;

import com.android.billingclient.api.BillingResult;

/** A log entry of the billing client: why it was written, for which operation, and the result. */
public final class BillingLogs {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    /**
     * Private: create is the only way to build one.
     */
    private BillingLogs(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static BillingLogs create(int reason, int operation, BillingResult result) {
        return new BillingLogs(reason, operation, result);
    }

    @Override
    public String toString() {
        // result must not be null. This gives for example "reason=2 operation=5 code=7" followed
        // by the debug message.
        return "reason=" + reason + " operation=" + operation + " code="
                + result.getResponseCode() + " " + result.getDebugMessage();
    }
}
