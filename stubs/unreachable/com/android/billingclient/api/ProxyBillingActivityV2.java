// Stand-in for com.android.billingclient.api.ProxyBillingActivityV2 of billing 7.1.1, which is public, but the served version hides the member the app reads (its result receiver d is private zzd there), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.android.billingclient.api;

import android.os.ResultReceiver;

/**
 * Unlike the library's class, which is an Activity whose finish() closes it, this stub extends
 * nothing and its finish() does nothing.
 */
public class ProxyBillingActivityV2 {
    /** Where the billing result of the external offer dialog goes; none. */
    public ResultReceiver d;

    /** Closes the screen; there is none. */
    public void finish() {
    }
}
