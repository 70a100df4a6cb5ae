package app.ads.order;

import android.content.Context;

import com.google.common.base.d_2;

/** Hears that an ad could not be loaded, and why. */
public interface AdLoadCallback {
    /**
     * In the adapters shown here, the error holds the logged message and code 1.
     */
    void onLoadFailed(Context context, d_2 error);
}
