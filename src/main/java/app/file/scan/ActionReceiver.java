package app.file.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public final class ActionReceiver<T extends ActionReceiver.ActionListener>
        extends BroadcastReceiver {

    public WeakReference<T> ref;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        final ActionListener l = ref.get();
        if (action != null && l != null)
            l.onAction(action, intent);
    }

    public interface ActionListener {

        void onAction(String action, Intent intent);
    }

}
