package app.ads4;

import android.app.Activity;

import app.mediation.ExitAdLoader.ExitAdListener;

public final class NativeUiCallback implements com.obrobex.admob.e_2 {
    public final Activity activity;
    public final PdfBuildManager listener;
    public final ExitAdListener callback;

    public NativeUiCallback(Activity activity, PdfBuildManager listener,
                            ExitAdListener callback) {
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void a(boolean success) {
        ExitAdListener callback = this.callback;
        PdfBuildManager listener = this.listener;
        Activity activity = this.activity;

        activity.runOnUiThread(
                new CloseClickListener2(success, listener, activity, callback));
    }
}
