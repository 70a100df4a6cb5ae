package app.ads4;

import android.app.Activity;

import app.adlistener.AdStates.AdStateListener;

public final class VideoUiCallback implements com.obrobex.admob.e_2 {
    public final Activity activity;
    public final FileUtils listener;
    public final AdStateListener callback;

    public VideoUiCallback(Activity activity, FileUtils listener, AdStateListener callback) {
        this.activity = activity;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void a(boolean success) {
        AdStateListener callback = this.callback;
        FileUtils listener = this.listener;
        Activity activity = this.activity;

        activity.runOnUiThread(
                new VideoResultTask(success, listener, activity, callback));
    }
}
