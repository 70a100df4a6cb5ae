package sb;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toasts for Android 7.1, where a toast whose window token is already gone throws
 * BadTokenException when it shows: the toast's own handler is wrapped so that this is caught.
 */
public final class b_2 {

    private b_2() {
    }

    public static Toast a(Context context, int duration, String text) {
        Toast toast = Toast.makeText(context, text, duration);
        try {
            // mTN and mHandler are private Toast fields reached through reflection. Any failure
            // leaves the toast unwrapped.
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler handler = (Handler) handlerField.get(tn);
            if (handler != null) {
                handlerField.set(tn, new SafeHandler(handler));
            }
        } catch (Throwable ignored) {
            // Another Toast layout: the toast stays as made.
        }
        return toast;
    }

    private static final class SafeHandler extends Handler {
        private final Handler wrapped;

        SafeHandler(Handler wrapped) {
            // Uses the same looper as the wrapped handler, so messages still run on the toast's
            // thread.
            super(wrapped.getLooper());
            this.wrapped = wrapped;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Delegates through dispatchMessage rather than handleMessage, so the wrapped
                // handler's callbacks and message callbacks still run.
                wrapped.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
                // The window is gone; the toast is dropped.
            }
        }
    }
}
