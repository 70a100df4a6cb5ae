package app.ads4;

import android.app.Activity;

import app.adlistener.AdStates.AdStateListener;

public final class BannerUiCallback implements com.obrobex.admob.e_2 {
    public final Activity activity;
    public final PdfReaderView listener;
    public final AdStateListener callback;

    public BannerUiCallback(Activity activity, PdfReaderView listener, AdStateListener callback) {
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void a(boolean success) {
        AdStateListener callback = this.callback;
        PdfReaderView listener = this.listener;
        Activity activity = this.activity;

        activity.runOnUiThread(
                new BitmapCallback(success, listener, activity, callback));
    }
}
