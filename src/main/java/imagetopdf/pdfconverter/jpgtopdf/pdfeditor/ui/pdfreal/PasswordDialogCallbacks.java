package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import android.app.Dialog;

import app.dispatch.LambdaTask;

import app.preview.PreviewDismissListener;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.InputTextDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorWrapper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

import model.FileItem;

import app.base.ThemedActivity;

import network.ConnectivityUtil;

public final class PasswordDialogCallbacks implements PasswordDialog.PasswordDialogCancelCallback {
    public final PDFPreviewActivity activity;

    public PasswordDialogCallbacks(PDFPreviewActivity pDFPreviewActivity) {
        this.activity = pDFPreviewActivity;
    }

    @Override
    public final void onPasswordSubmitted(String str) {
        PDFPreviewActivity activity = this.activity;
        if (!activity.isCreated()) {
            return;
        }
        if (activity.pdfCore.authenticatePassword(str)) {

            ExecutorWrapper executor = ExecutorManager.getDefaultExecutor();
            LambdaTask task = new LambdaTask(4, this, str);
            executor.execute(task);

            activity.pendingFileName = str;
            activity.exportDialog.dismiss();
            activity.handler.sendEmptyMessage(103);
        } else {
            PasswordDialog passwordDialog = activity.exportDialog;
            if (passwordDialog != null) {
                passwordDialog.recordFailure();
            }
            if (ConnectivityUtil.isOnline()) {
                MessageUtils.showMessageDialog(activity, activity.getResources().getString(2131886748));
            } else {
                MessageUtils.showMessageToast(activity, activity.getResources().getString(2131886748));
            }
        }
    }

    @Override
    public final void onPasswordRequired(final FileItem file) {
        PasswordDialog2.PasswordCallback listener = new PasswordDialog2.PasswordCallback() {
            @Override
            public final void onConfirm() {
                PDFPreviewActivity activity = PasswordDialogCallbacks.this.activity;
                FileItem fileItem = file;
                if (fileItem != null) {
                    try {
                        Dialog dialog = new InputTextDialog(activity, new EncryptionListener(activity, fileItem), 0);
                        dialog.setOnDismissListener(new PreviewDismissListener(activity));
                        activity.isExporting.set(false);
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public final void onCancel() {
                PasswordDialogCallbacks outerThis = PasswordDialogCallbacks.this;
                Dialog dialog = outerThis.activity.exportDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        };
        PasswordDialog2 dialog = new PasswordDialog2(this.activity, 1, listener);
        dialog.show();
    }

    @Override
    public final void onPasswordFailed() {
        boolean online = ConnectivityUtil.isOnline();
        ThemedActivity themedActivity = this.activity;
        if (online) {
            MessageUtils.showMessageDialog(themedActivity, themedActivity.getResources().getString(2131886748));
        } else {
            MessageUtils.showMessageToast(themedActivity, themedActivity.getResources().getString(2131886748));
        }
    }

    @Override
    public final void onCancel() {
        PDFPreviewActivity activity = this.activity;
        activity.setResult(20006);
        activity.finish();
    }
}
