package app.conversion;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.base.ThemedActivity;
import app.image.io.StringDecoder;
import model.FileItem;
import network.ConnectivityUtil;
import app.task.TaskCallback;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileOpener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

import java.io.File;

import kotlinx.coroutines.B_2;

public final class ExportCallback implements TaskCallback {
    public final BaseFileFragment fragment;
    public final FileItem item;

    public ExportCallback(BaseFileFragment fragment, FileItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onFinish() {
        ProgressDialogHelper progressDialogHelper = fragment.progressDialog;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissDialog();
        }
        if (ConnectivityUtil.isOnline()) {
            MessageUtils.showMessageDialog(fragment.getActivity(), fragment.getResources().getString(R.string.navigate_questionnaire));
        } else {
            MessageUtils.showMessageToast(fragment.getActivity(), fragment.getResources().getString(R.string.navigate_questionnaire));
        }
    }

    @Override
    public final void onError(Throwable e) {
        ProgressDialogHelper progressDialogHelper = fragment.progressDialog;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissDialog();
        }
        MessageUtils.showMessageToast(fragment.getActivity(), fragment.getString(R.string.saved_file_view_hint));
    }

    @Override
    public final void onProgress(int progress, long total) {
        if (fragment.progressDialog != null) {
            String tip = String.format(StringDecoder.decode("", ""), fragment.getResources().getString(2131886744),
                    StringDecoder.decode("", ""), progress, StringDecoder.decode("", ""));

            if (total >= 10) {
                tip = String.format(StringDecoder.decode("", ""), fragment.getResources().getString(2131886081),
                        StringDecoder.decode("", ""), progress, StringDecoder.decode("", ""));
            }

            fragment.progressDialog.setProgressReplacing(progress, tip);
        }
    }

    @Override
    public final void onStart() {
        if (fragment.renameDialog != null && fragment.renameDialog.isShowing()) {
            fragment.renameDialog.confirmAndDismiss();
        }

        if (fragment.progressDialog == null) {
            fragment.progressDialog = new ProgressDialogHelper(fragment.getContext(), 17);

            String tip = String.format(StringDecoder.decode("", ""), fragment.getResources().getString(2131886744),
                    StringDecoder.decode("", ""), 0, StringDecoder.decode("", ""));
            fragment.progressDialog.setMessage(tip);
        }

        if (item != null && item.getFile().length() >= 5242880) {
            fragment.progressDialog.showDialog(fragment.getContext());
        }
    }

    @Override
    public final void onSaved(String path, boolean unused) {
        FragmentActivity activity = fragment.getActivity();
        if (!B_2.r(activity)) {
            return;
        }

        ProgressDialogHelper progressDialogHelper = fragment.progressDialog;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissDialog();
        }

        if (activity instanceof ThemedActivity) {
            Context attachedContext = ((ThemedActivity) activity).baseContext;
            String subType = fragment.listMode == 12
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", "");
            if (attachedContext != null && path != null && path.length() > 0) {
                FileOpener.PdfPrinter.INSTANCE.printPdf((ThemedActivity) activity, attachedContext, new File(path), subType);
            }
        }
    }
}
