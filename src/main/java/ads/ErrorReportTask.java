package ads;

import android.content.Context;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

/** Reports an ad error to the wrapper's callback and to the log. */
public final class ErrorReportTask implements Runnable {
    public final BitmapCallback task;
    public final String message;
    public final int errorCode;
    public final Context context;

    public ErrorReportTask(BitmapCallback task, Context context, int errorCode, String message) {
        this.task = task;
        this.context = context;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        if (task.callback != null) {
            task.callback.onError(context, new com.google.common.base.d_2(task.tag + ":onError, errorCode: " + errorCode + " " + message, 1));
        }

        SyncLock.getInstance().logError(task.tag + ":onError, errorCode: " + errorCode + " " + message);
    }
}
