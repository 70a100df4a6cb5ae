/*
 * Runs one of four preview follow-up actions selected by kind. Kind 0, which SaveResultTask posts
 * after a save, either exports edited pages or clears them and performs the action coded in arg.
 * Kind 1 saves a rotated image as PNG, kind 12 writes the open document's record back, and any
 * other kind delivers arg and payload to a listener, retrying later for one code when no listener
 * is set. The three constructors differ in which fields they fix.
 */
package app.preview;

import android.graphics.Bitmap;

import app.file.scan.FileOpener;
import app.files.store.FileRecordStore;
import app.json.JsonHelper;
import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateResultCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

public final class PreviewActionTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object payload;
    public final int arg;

    public PreviewActionTask(RotateImageActivity owner, ProgressDialogHelper payload, int arg) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.arg = arg;
    }

    /** Kind 12: saves the previewed document's record (see run). */
    public PreviewActionTask(PDFPreviewActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = null;
        this.arg = 0;
    }

    /**
     * Parameter order is owner, arg, kind, payload.
     */
    public PreviewActionTask(Object o, int i, int i1, Object o1) {
        kind = i1;
        owner = o;
        arg = i;
        payload = o1;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        int arg = this.arg;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                    PDFPreviewActivity activity = (PDFPreviewActivity) owner;
                    // Every arg except 7 exports the document before anything else.
                    if (arg != 7) {
                        activity.exportDocument();
                    }
                    FileItem fileItem = activity.currentDocument;
                    PDFPreviewActivity.ActionCallback callback =
                            (PDFPreviewActivity.ActionCallback) payload;
                    // With no document, a select type of 0, or arg 2, the edited pages are
                    // exported if there are any, and the callback is cancelled otherwise.
                    if (fileItem == null || JsonHelper.getSelectType(fileItem.settingsJson) == 0
                            || arg == 2) {
                        if (activity.editedPages == null
                                || activity.editedPages.isEmpty()) {
                            callback.onCancel();
                        } else {
                            activity.exportPageToPdf(arg, callback);
                        }
                    } else {
                        // Otherwise the callback is cancelled, the edited pages are cleared, and
                        // arg picks the action. 0 toasts that the file was archived, 1 opens the
                        // PDF, 3 deletes it, and 5, 8 and 9 call navigateToPage with 1, 4 and 8. 6
                        // processes a pending PDF, 7 does nothing, and any other value, such as 4,
                        // finishes the activity.
                        callback.onCancel();
                        activity.editedPages.clear();
                        if (arg == 0) {
                            MessageUtils.postCenterToast(activity,
                                    activity.getResources()
                                            .getString(R.string.txt_file_archived));
                        } else if (arg == 1) {
                            FileOpener.openPdf(activity, activity.previewEntity);
                        } else if (arg == 3) {
                            activity.deletePdf(activity.previewEntity.getPath());
                        } else if (arg == 5) {
                            activity.navigateToPage(1);
                        } else if (arg == 6) {
                            activity.processPendingPdf();
                        } else if (arg == 7) {
                        } else if (arg == 8) {
                            activity.navigateToPage(4);
                        } else if (arg == 9) {
                            activity.navigateToPage(8);
                        } else {
                            activity.finish();
                        }
                    }
                    return;
                }
            case 1: {
                    RotateImageActivity activity = (RotateImageActivity) owner;
                    // The crop view saves its bitmap as PNG and reports to RotateResultCallback,
                    // which receives the progress dialog helper and arg.
                    activity.cropView.saveBitmap(Bitmap.CompressFormat.PNG,
                            new RotateResultCallback(activity,
                                    (ProgressDialogHelper) payload, arg));
                    return;
                }
            case 12: {
                    // after a tool step of the reader: the open document's record is written back
                    PDFPreviewActivity activity = (PDFPreviewActivity) owner;
                    FileRecordStore.updateRecord(activity, activity.currentDocument);
                    return;
                }
            default: {
                    lib.android.wps.system.n_2 target =
                            (lib.android.wps.system.n_2) owner;
                    lib.android.wps.system.f_2 listener = target.l;
                    // A set listener gets arg and payload at once. Without one, only arg 805306376
                    // is retried: a kind-2 task with the same arg and payload is posted 300 ms
                    // later on the target's handler, repeating until a listener appears; other
                    // codes are dropped.
                    if (listener != null) {
                        listener.f(arg, payload);
                    } else if (arg == 805306376) {
                        // No listener yet: retry later
                        target.k.postDelayed(
                                new PreviewActionTask(target, arg, 2, payload),
                                300L);
                    }
                    return;
                }
        }
    }
}
