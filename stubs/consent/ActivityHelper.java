// Stand-in for the consent service's screen helper, which no registry serves: no consent is ever required.
package consent;

import android.app.Activity;

public final class ActivityHelper {

    /** Hears how a consent request ended. */
    public interface ConsentListener {
        void onConsentChanged(boolean consentGiven);

        void close();

        void onCancel();

        void onDismissed();
    }

    private ActivityHelper() {
    }

    /** With no consent service nothing needs the user's consent. */
    public static boolean isConsentRequired(Activity activity) {
        return false;
    }

    /** Nothing to ask: the request ends at once, without consent. */
    public static void requestConsent(Activity activity, ConsentListener listener) {
        listener.onConsentChanged(false);
        listener.close();
    }

    public static void release() {
    }
}
