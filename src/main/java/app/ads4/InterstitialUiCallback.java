package app.ads4;

import android.app.Activity;

import app.adlistener.AdEvents.AdEventListener;

public final class InterstitialUiCallback implements com.obrobex.admob.e_2 {
    public final Activity activity;
    public final CameraScreen loader;
    public final AdEventListener callback;

    public InterstitialUiCallback(Activity activity, CameraScreen loader, AdEventListener callback) {
        this.activity = activity;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void a(boolean success) {
        AdEventListener callback = this.callback;
        CameraScreen loader = this.loader;
        Activity activity = this.activity;

        activity.runOnUiThread(
                new SettingsPrefsWriter(success, loader, activity, callback));
    }
}
