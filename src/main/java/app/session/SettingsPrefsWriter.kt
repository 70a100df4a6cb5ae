package app.session

import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import session.SessionStore

/**
 * Told when the consent form that the home screen showed from [store] is closed: the form is used
 * up, so the store no longer holds it.
 */
class SettingsPrefsWriter(val store: SessionStore, val context: Context) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        // The form is cleared whether or not formError is set, since a used form is not shown
        // again.
        store.ad = null
    }
}
