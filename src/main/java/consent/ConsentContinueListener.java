/*
 * Click handler that dismisses its dialog, logs the choice and then has ActivityHelper request
 * consent for the activity, passing the listener on.
 */
package consent;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import consentlog.ConsentLogger;

/**
 * "Continue" of the home screen's consent dialog: the dialog closes and the consent request goes
 * on (with a listener to hear its end, when one is given).
 */
public final class ConsentContinueListener implements View.OnClickListener {

    public final Activity activity;
    public final ActivityHelper.ConsentListener listener;
    public final Dialog dialog;

    public ConsentContinueListener(Activity activity, ActivityHelper.ConsentListener listener, Dialog dialog) {
        this.activity = activity;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissal is wrapped, so an error there is only logged and the log entry and the consent
        // request still go ahead.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConsentLogger.getInstance().log(activity, "Consent: continue");
        ActivityHelper.requestConsent(activity, listener);
    }
}
