package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import lib.android.wps.viewer.util.ActionCallback;

public final class CancelDialogListener extends ActionCallback {
    public final ActionDialog dialog;

    public CancelDialogListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        ActionDialog dialog = this.dialog;
        dialog.dismiss();
        ActionDialog.ActionDialogListener callback = dialog.listener;
        if (callback != null) {
            callback.cancel();
        }
    }
}
