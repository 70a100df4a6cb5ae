package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.helper.PdfLifecycle;

/**
 * Registered by PdfLifecycle while the app is in the foreground: its broadcast means the user
 * leaves the app, so the next stop is reported (a resume clears the mark again).
 */
public final class LifecycleReceiver extends BroadcastReceiver {
    public PdfLifecycle lifecycle;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast that arrives before lifecycle is set is ignored.
        if (lifecycle != null) {
            // This only sets the mark. The report itself happens on the next stop.
            lifecycle.shouldReport = true;
        }
    }
}
