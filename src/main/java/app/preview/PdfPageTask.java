/*
 * Runs one of three page-level actions selected by kind. Kind 0 exports a page of a PDF preview
 * with a callback and then signals completion. Kind 1 unpacks a Pair payload into a listener call
 * along with the int argument, and any other kind passes the argument and payload to a target
 * object. The first constructor fixes kind to 1 and types its owner and payload.
 */
package app.preview;

import android.util.Pair;

import androidx.media3.exoplayer.U_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

public final class PdfPageTask implements Runnable {

    public final int kind;
    public final Object owner;
    public final Object payload;
    public final int arg;

    public PdfPageTask(U_2.a_2 owner, Pair payload, int arg) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.arg = arg;
    }

    /**
     * Parameter order is owner, arg, kind, payload, so kind is the third parameter, not the
     * second.
     */
    public PdfPageTask(Object o, int i, int i1, Object o1) {
        kind = i1;
        owner = o;
        arg = i;
        payload = o1;
    }

    @Override
    public final void run() {
        int arg = this.arg;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                    PDFPreviewActivity.ActionCallback callback =
                            (PDFPreviewActivity.ActionCallback) payload;
                    PDFPreviewActivity activity = (PDFPreviewActivity) owner;
                    // onComplete is called as soon as exportPageToPdf returns, on the thread
                    // running this task.
                    activity.exportPageToPdf(arg, callback);
                    callback.onComplete();
                    return;
                }
            case 1: {
                androidx.media3.exoplayer.drm.a_2 listener = ((U_2.a_2) owner).this$0.h;
                listener.j(
                        (Integer) ((Pair) payload).first,
                        (B0.p_2.b_2) ((Pair) payload).second, arg);
                return;
            }
            default: {
                    qa.c_2 target = (qa.c_2) owner;
                    target.getClass();
                    target.e(arg, (ka.n_2) ((ka.g_2) payload));
                    return;
                }
        }
    }
}
