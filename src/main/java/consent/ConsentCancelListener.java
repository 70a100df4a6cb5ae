package consent;

import android.app.Activity;
import android.content.DialogInterface;

import consentlog.ConsentLogger;

/** The home screen's consent dialog was cancelled (back): logged, and the listener, if any, hears it. */
public final class ConsentCancelListener implements DialogInterface.OnCancelListener {

    public final Activity activity;
    public final ActivityHelper.ConsentListener listener;

    public ConsentCancelListener(Activity activity, ActivityHelper.ConsentListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Logged first, whether or not a listener was given.
        ConsentLogger.getInstance().log(activity, "Consent: cancel");
        // With no listener the cancel is only logged.
        if (listener != null) {
            listener.onCancel();
        }
    }
}
