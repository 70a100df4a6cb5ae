package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import lib.android.wps.viewer.util.BaseClickListener;

/**
 * Close button of the policy dialog (tv_close_dialog): closes it, then reports the cancel.
 */
public final class AgreeClickListener extends BaseClickListener {
    public final PolicyDialog dialog;

    public AgreeClickListener(PolicyDialog policyDialog) {
        this.dialog = policyDialog;
    }

    @Override
    public final void onClicked() {
        // Dismissed before cancel is reported. With no listener, the click only closes the dialog.
        this.dialog.dismiss();
        if (this.dialog.listener != null) {
            this.dialog.listener.cancel();
        }
    }
}
