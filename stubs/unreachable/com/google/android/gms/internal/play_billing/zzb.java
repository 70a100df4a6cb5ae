// Stand-in for com.google.android.gms.internal.play_billing.zzb of billing, whose class of that name in the served jar is unrelated (it lacks the members the app calls: the name was made for another library version), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingClient;

/** The billing library's log and result helpers. */
public final class zzb {
    /** Writes a warning of the billing library. */
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code an activity result carries; an ERROR when there is no intent or no code. */
    public static Response zze(Intent data, String tag) {
        if (data == null) {
            return new Response(BillingClient.BillingResponseCode.ERROR);
        }
        return new Response(data.getIntExtra("RESPONSE_CODE", BillingClient.BillingResponseCode.ERROR));
    }

    /** A billing response: its code. */
    public static final class Response {
        public final int a;

        Response(int code) {
            this.a = code;
        }
    }
}
