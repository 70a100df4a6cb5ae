package scan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import app.event.UriParseFinishedEvent;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import share.SharePdfLoader;

/**
 * The waiting screen shown while SharePdfLoader still reads the shared file or the file list.
 * When the loader is done the screen closes and an UriParseFinishedEvent(false) is posted, so the
 * home screen takes the shared file then; cancel stops the wait without posting.
 */
public final class ScanProgress {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Thread waiter;
    private static ProgressDialog dialog;

    private ScanProgress() {
    }

    public static synchronized void showWaiting(Activity activity) {
        // Ends any earlier wait first, so at most one waiter and one dialog exist at a time.
        cancel();
        if (activity.isFinishing()) {
            return;
        }
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(activity.getString(R.string.please_wait));
        // The user cannot cancel it; only the loader finishing or a call to cancel closes it.
        progress.setCancelable(false);
        progress.show();
        dialog = progress;
        SharePdfLoader loader = SharePdfLoader.getInstance(activity);
        // The array lets the lambda compare against its own thread, which is assigned only after
        // the thread is created.
        Thread[] self = new Thread[1];
        Thread thread = new Thread(() -> {
            try {
                while (loader.isWaitingScanning()) {
                    // Polls every 100 ms until the loader stops scanning.
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                // Interrupted by cancel: leaves without closing the screen or posting.
                return;
            }
            MAIN.post(() -> {
                synchronized (ScanProgress.class) {
                    // A newer wait or a cancel has replaced this one, so it must neither close
                    // their dialog nor post.
                    if (waiter != self[0]) {
                        return;
                    }
                    waiter = null;
                    finish(progress);
                }
                // Posted outside the lock, and only by the wait that was still current.
                EventBus.getDefault().post(new UriParseFinishedEvent(false));
            });
        });
        self[0] = thread;
        waiter = thread;
        thread.start();
    }

    /** True while a wait started by showWaiting has not ended. */
    public static synchronized boolean isRunning() {
        return waiter != null;
    }

    /** Stops the wait and closes the waiting screen; nothing is posted. */
    public static synchronized void cancel() {
        if (waiter != null) {
            // interrupt wakes the sleeping thread, which then returns without posting.
            waiter.interrupt();
            waiter = null;
        }
        if (dialog != null) {
            finish(dialog);
        }
    }

    private static synchronized void finish(ProgressDialog progress) {
        try {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // dialog may already hold a newer screen, so it is cleared only when it is this one.
        if (dialog == progress) {
            dialog = null;
        }
    }
}
