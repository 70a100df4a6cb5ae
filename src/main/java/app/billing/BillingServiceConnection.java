package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/** The connection to the billing service of one billing client; it reports the end of the setup to the listener. */
public final class BillingServiceConnection {
    public final Client client;
    private final BillingClientStateListener listener;

    /**
     * client is kept by reference, so later changes to its state are seen through this connection.
     */
    public BillingServiceConnection(Client client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    /**
     * Does nothing when the connection was built without a listener, and the result is then lost.
     */
    public void notifySetupFinished(BillingResult result) {
        if (listener != null) {
            listener.onBillingSetupFinished(result);
        }
    }

    /** The state of the billing client the connection belongs to. */
    public static final class Client {
        /** 0: disconnected, 1: connecting, 2: connected, 3: closed. */
        public int connectionState;
        /** The bound billing service, or null when not bound. */
        public Object service;

        /**
         * String.valueOf writes a null entry as "null" instead of throwing.
         */
        public void logEvent(BillingLogs entry) {
            Log.d("BillingClient", String.valueOf(entry));
        }
    }
}
