/*
 * Cancel button handler for FeedbackDialog.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

/**
 * Dismisses the feedback popup when Cancel is tapped.
 */
public final class DismissClickListener2 implements View.OnClickListener {

    public final FeedbackDialog dialog;

    public DismissClickListener2(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This goes through FeedbackDialog.dismiss, which logs a cancel event and calls onCancel
        // unless the dialog was confirmed.
        dialog.dismiss();
    }

}
