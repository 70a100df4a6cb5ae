package callbacks;

import android.os.Message;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import model.FileItem;

/**
 * Told when the store has taken the record of a PDF build (dispatch.PdfBuildRunnable kind 6).
 * Kind 12: the import screen takes the stored record's name and path (its handler's message 34).
 */
public final class BuildCallback implements Runnable {
    public final Object target;
    public final int kind;
    public final Object item;
    public final boolean flag;

    public BuildCallback(Object target, int kind, Object item, boolean flag) {
        this.target = target;
        this.kind = kind;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 12 is the only one acted on; every other kind does nothing.
            case 12: {
                // For kind 12, target must be the import screen and item a FileItem, or the casts
                // throw.
                ImportImageActivity activity = (ImportImageActivity) target;
                Message.obtain(activity.handler, 34, (FileItem) item).sendToTarget();
                break;
            }
            default:
                break;
        }
    }
}
