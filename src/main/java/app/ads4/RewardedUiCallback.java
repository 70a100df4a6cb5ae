package app.ads4;

import android.app.Activity;

import app.adlistener.AdEvents.AdEventListener;

public final class RewardedUiCallback implements com.obrobex.admob.e_2 {
    public final Activity activity;
    public final HierarchyChangeListener listener;
    public final AdEventListener callback;

    public RewardedUiCallback(Activity activity, HierarchyChangeListener listener,
                              AdEventListener callback) {
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void a(boolean success) {
        AdEventListener callback = this.callback;
        HierarchyChangeListener listener = this.listener;
        Activity activity = this.activity;

        activity.runOnUiThread(
                new ListScreen(success, listener, activity, callback));
    }
}
