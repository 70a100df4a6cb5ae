package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import app.base.BasePreviewActivity;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;

public final class PreviewProgressCallback implements PDFPreviewActivity.ActionCallback {
    public final PDFPreviewActivity activity;

    public PreviewProgressCallback(PDFPreviewActivity pDFPreviewActivity) {
        this.activity = pDFPreviewActivity;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onCancel() {
        BasePreviewActivity baseActivity = this.activity;
        ProgressDialogHelper progressDialogHelper = baseActivity.loadingDialog;
        if (progressDialogHelper != null && progressDialogHelper.dialog.isShowing()) {
            baseActivity.loadingDialog.dismissDialog();
        }
    }

    @Override
    public final void onResult(int i10, String str) {
        ProgressDialogHelper progressDialogHelper = this.activity.loadingDialog;
        if (progressDialogHelper != null) {
            progressDialogHelper.setProgressWithMessage(i10, str);
        }
    }

    @Override
    public final void onCancel2() {
        BasePreviewActivity baseActivity = this.activity;
        if (baseActivity.loadingDialog != null) {
            ProgressDialogHelper progressDialogHelper = baseActivity.loadingDialog;
            progressDialogHelper.showDialog(baseActivity);
        }
    }
}
