// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry serves: no consent is needed, so nothing creates a form.
package com.google.android.ump;

import android.app.Activity;

/** A consent form that can be shown over an activity. */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    /** Told when the form is closed; the error is null when it closed normally. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
