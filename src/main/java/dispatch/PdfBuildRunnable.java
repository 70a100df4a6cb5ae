package dispatch;

import app.files.store.FileRecordStore;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import model.FileItem;

/**
 * Work on the file store's executor, picked by kind. Kind 6 (ImportImageActivity.startPdfBuild):
 * stores the record of the PDF being built, puts it in place in the store's lists, then runs the callback.
 */
public final class PdfBuildRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PdfBuildRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        // The meaning of first, second and third depends on kind, and wrong types fail at the
        // casts. Any other kind does nothing.
        switch (kind) {
            case 6: {
                AdLoadState manager = (AdLoadState) first;
                FileItem item = (FileItem) second;
                // The record is written before the lists change. The callback runs last, on this
                // executor's thread.
                FileRecordStore.updateRecord(manager.context, item);
                manager.update(item);
                if (third != null) {
                    ((Runnable) third).run();
                }
                break;
            }
            default:
                break;
        }
    }
}
