package app.base;

import android.content.Context;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileOpener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

import java.io.File;

import kotlinx.coroutines.B_2;

import network.ConnectivityUtil;
import model.FileItem;
import app.task.TaskCallback;

import app.image.io.StringDecoder;

public final class PdfPreviewCallback implements TaskCallback {
    public final PDFPreviewActivity activity;
    public final FileItem fileSource;

    public PdfPreviewCallback(PDFPreviewActivity pDFPreviewActivity, FileItem fileItem) {
        this.activity = pDFPreviewActivity;
        this.fileSource = fileItem;
    }

    @Override
    public final void onFinish() {
        PDFPreviewActivity activity = this.activity;
        if (B_2.r(activity)) {
            ProgressDialogHelper progressDialogHelper = activity.loadingDialog;
            if (progressDialogHelper != null) {
                progressDialogHelper.dismissDialog();
            }
            if (ConnectivityUtil.isOnline()) {
                MessageUtils.showMessageDialog(activity, activity.getResources().getString(R.string.extract_empty));
            } else {
                MessageUtils.showMessageToast(activity, activity.getResources().getString(R.string.extract_empty));
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        PDFPreviewActivity activity = this.activity;
        if (!B_2.r(activity)) {
            return;
        }
        ProgressDialogHelper progressDialogHelper = activity.loadingDialog;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissDialog();
        }
        MessageUtils.showMessageToast(activity, activity.getString(R.string.operate_fail));
    }

    @Override
    public final void onProgress(int i, long j) {
        PDFPreviewActivity activity = this.activity;
        if (B_2.r(activity)) {
            if (activity.loadingDialog != null) {
                String message = String.format(StringDecoder.decode("", ""),
                        activity.getResources().getString(R.string.parse_password_protect_pdf_ing),
                        StringDecoder.decode("", ""),
                        i,
                        StringDecoder.decode("", ""));
                if (j >= 10) {
                    message = String.format(StringDecoder.decode("", ""),
                            activity.getResources().getString(R.string.big_file_process_warning),
                            StringDecoder.decode("", ""), i,
                            StringDecoder.decode("", ""));
                }
                activity.loadingDialog.setProgressReplacing(i, message);
            }
        }
    }

    @Override
    public final void onStart() {
        PDFPreviewActivity activity = this.activity;
        if (B_2.r(activity)) {
            if (activity.loadingDialog == null) {
                activity.loadingDialog = new ProgressDialogHelper(activity, 17);
                String message = String.format(StringDecoder.decode("", ""),
                        activity.getResources().getString(R.string.parse_password_protect_pdf_ing),
                        StringDecoder.decode("", ""),
                        Integer.valueOf(0),
                        StringDecoder.decode("", ""));
                activity.loadingDialog.setMessage(message);
            }
            FileItem fileItem = this.fileSource;
            if (fileItem != null && fileItem.getFile().length() >= 5242880L) {
                activity.loadingDialog.showDialog(activity);
            }
        }
    }

    @Override
    public final void onSaved(String outputPath, boolean success) {
        PDFPreviewActivity activity = this.activity;
        if (!B_2.r(activity)) {
            return;
        }
        ProgressDialogHelper progressDialogHelper = activity.loadingDialog;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissDialog();
        }
        Context baseContext = activity.baseContext;
        String tag = StringDecoder.decode("", "");
        if (baseContext == null) {
            return;
        }
        if (!(outputPath == null) && outputPath.length() > 0) {
            FileOpener.PdfPrinter.INSTANCE.printPdf(activity, baseContext, new File(outputPath), tag);
        }
    }
}
