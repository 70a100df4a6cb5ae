/*
 * On click, dismisses the `PolicyDialog` first and then calls its listener's `onAgree()`, skipping
 * the callback when no listener is set.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import lib.android.wps.viewer.util.BaseClickListener;

public final class DialogConfirmClickListener2 extends BaseClickListener {
    public final PolicyDialog dialog;

    public DialogConfirmClickListener2(PolicyDialog policyDialog) {
        this.dialog = policyDialog;
    }

    @Override
    public final void onClicked() {
        this.dialog.dismiss();
        // `listener` is a public field that may never be assigned, so the null check keeps a click
        // from throwing.
        if (this.dialog.listener != null) {
            this.dialog.listener.onAgree();
        }
    }
}
