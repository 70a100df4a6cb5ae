package task;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.files.store.FileRecordStore;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity;
import model.FileItem;

/**
 * Background work of the result screen. Kind 1 (on resume): reads the finished PDF's record again
 * and, when its name changed while the screen was away, shows the new name (handler message 1).
 */
public final class ActivityTask implements Runnable {
    public final PdfBuilderFinishedActivity activity;
    public final int kind;

    public ActivityTask(PdfBuilderFinishedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Works only for kind 1 and only when the screen has its PDF. A pdfId of -1 means there is
        // no id.
        if (kind != 1 || activity.pdfId == -1 || activity.pdfInfo == null) {
            return;
        }
        FileItem record = FileRecordStore.findRecordById(activity, activity.pdfId);
        // If no record is found or the name is unchanged, there is nothing to show.
        if (record == null || TextUtils.equals(record.name, activity.pdfInfo.name)) {
            return;
        }
        // Read once into a local so the null check and the send use the same handler.
        Handler handler = activity.messageHandler;
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = record.name;
            handler.sendMessage(msg);
        }
    }
}
