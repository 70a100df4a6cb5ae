package app.billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

/** Receives the purchase updates that the billing service broadcasts and hands them to the manager's listener. */
public final class BillingBroadcastReceiver {
    /**
     * Fixed at construction. Updates go to whatever listener the manager holds at the time.
     */
    public final Manager manager;

    public BillingBroadcastReceiver(Manager manager) {
        this.manager = manager;
    }

    /** The broadcast manager: it holds the listener that purchase updates go to. */
    public static final class Manager {
        /**
         * Not final, so a new listener can take over the same manager.
         */
        public PurchasesUpdatedListener listener;

        public Manager(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }
    }
}
