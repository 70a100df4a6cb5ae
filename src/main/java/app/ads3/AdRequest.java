package app.ads3;

import android.app.Activity;

import app.callback.AdCallback;

public final class AdRequest {
    public final String placement;
    public final Activity activity;
    public final AdCallback callback;

    public AdRequest(Activity activity, String placement, AdCallback callback) {
        this.placement = placement;
        this.activity = activity;
        this.callback = callback;
    }
}
