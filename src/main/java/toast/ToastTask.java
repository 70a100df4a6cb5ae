package toast;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast with the message; posted to the main thread by MessageUtils.postToast. */
public final class ToastTask implements Runnable {
    public final Context context;
    public final String message;

    public ToastTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null context is skipped, as Toast.makeText needs one.
        if (context == null) {
            return;
        }
        // Must run on a thread with a looper, hence the post to the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
