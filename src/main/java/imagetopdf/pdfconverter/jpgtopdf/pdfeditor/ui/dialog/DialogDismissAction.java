/*
 * Throttled click action for SplashDialog: it dismisses the dialog, then tells its
 * PreviewDialogListener, if one is set.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

public final class DialogDismissAction extends ThrottledClickListener {
    public final SplashDialog dialog;

    public DialogDismissAction(SplashDialog splashDialog) {
        this.dialog = splashDialog;
    }

    @Override
    public final void onValidClick() {
        // The dismiss comes first, so the listener runs after the dialog has started closing.
        this.dialog.dismiss();
        PDFPreviewActivity.PreviewDialogListener onDialogListener = this.dialog.listener;
        if (onDialogListener != null) {
            onDialogListener.onDismissed();
        }
    }
}
