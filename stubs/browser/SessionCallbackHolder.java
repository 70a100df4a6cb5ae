// Stand-in for androidx.browser's custom-tabs session token (renamed), which the build does not serve: it holds the session's callback; no browser service is bound, so the callback has nothing to pass on.
package browser;

import android.os.Bundle;

public class SessionCallbackHolder {
    /** The callback of the custom-tabs session. */
    public final Callback callback = new Callback();

    /** The custom-tabs callback: the browser's events of the session. */
    public static class Callback {
        /** The browser finished warming up. */
        public void onWarmupCompleted(Bundle extras) {
        }

        /** A message the browser posted to the session's channel. */
        public void onPostMessage(String message, Bundle extras) {
        }

        /** An extra event named by the browser. */
        public void extraCallback(String callbackName, Bundle args) {
        }
    }
}
