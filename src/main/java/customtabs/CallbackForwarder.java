package customtabs;

import android.os.Bundle;

/** Hands the events of a custom tab on to the callback the app gave. */
public class CallbackForwarder {
    public final Callback callback;

    public CallbackForwarder(Callback callback) {
        this.callback = callback;
    }

    /** The app's callback for the tab's events. */
    public interface Callback {
        /** The tab came back from its minimized state. */
        void onUnminimized(Bundle extras);
    }
}
