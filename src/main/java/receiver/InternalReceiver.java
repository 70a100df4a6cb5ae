package receiver;

import android.content.BroadcastReceiver;

/** A receiver of the app's own broadcasts only: PlatformCompat registers it as not exported. */
public abstract class InternalReceiver extends BroadcastReceiver {
}
