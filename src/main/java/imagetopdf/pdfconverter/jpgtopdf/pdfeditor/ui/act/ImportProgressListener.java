package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import executor.AppExecutors;
import app.json.JsonHelper;
import model.FileItem;
import app.preview.DispatchRunnable;
import app.task.TaskCallback;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FeedbackDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

import android.content.Intent;

public final class ImportProgressListener implements TaskCallback {
    public final ImagePickListener outer;
    public final String input;

    public ImportProgressListener(ImagePickListener outer, String input) {
        this.outer = outer;
        this.input = input;
    }

    @Override
    public final void onFinish() {
        ProgressDialogHelper dialog = outer.activity.progressDialog;
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    @Override
    public final void onStart() {
        if (outer.activity.progressDialog == null) {
            outer.activity.progressDialog = new ProgressDialogHelper(outer.activity, 17);
        }
        String format = String.format(
                LocaleManager.getAppLocale(),
                StringDecoder.decode("", ""),
                outer.activity.getResources().getString(R.string.edgx_scan_creating_pdf),
                StringDecoder.decode("", ""),
                0,
                StringDecoder.decode("", "")
        );
        outer.activity.progressDialog.setMessage(format);
        outer.activity.progressDialog.showDialog(outer.activity);
    }

    @Override
    public final void onError(Throwable error) {
        ProgressDialogHelper dialog = outer.activity.progressDialog;
        if (dialog != null) {
            dialog.dismissDialog();
        }
        MessageUtils.showMessageToast(outer.activity, outer.activity.getString(R.string.edgx_something_wrong));
    }

    @Override
    public final void onProgress(int progress, long typingTimeMillis) {
        if (outer.activity.progressDialog != null) {
            String format = String.format(
                    LocaleManager.getAppLocale(),
                    StringDecoder.decode("", ""),
                    outer.activity.getResources().getString(R.string.edgx_scan_creating_pdf),
                    StringDecoder.decode("", ""),
                    Integer.valueOf(progress),
                    StringDecoder.decode("", "")
            );
            if (typingTimeMillis >= 10 && 90 <= progress) {
                format = outer.activity.getResources().getString(R.string.edgx_import_img_wrong_password,
                        String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), Integer.valueOf(progress), StringDecoder.decode("", ""))
                );
            }
            outer.activity.progressDialog.setProgressReplacing(progress, format);
        }
    }

    @Override
    public final void onSaved(String result, boolean flag) {
        ProgressDialogHelper dialog = outer.activity.progressDialog;
        if (dialog != null) {
            dialog.dismissDialog();
        }
        AnalyticsEvents.logPasswordApplied(outer.activity);

        String encrypted = JsonHelper.setPassword(outer.activity.fileItem.settingsJson, input);
        FileItem file = outer.activity.fileItem;
        file.hasPassword = true;
        file.settingsJson = encrypted;

        AppExecutors.getInstance().executor.execute(new DispatchRunnable(this, 12));
        if (!FeedbackDialog.showOnce(outer.activity, StringDecoder.decode("", ""), new FeedbackDialog.ResultCallback() {
            @Override
            public final void onConfirm() {
                Intent intent = new Intent(outer.activity, SettingActivity.class);
                intent.putExtra(StringDecoder.decode("", ""), 1);
                outer.activity.startActivityForResult(intent, 10008);
            }

            @Override
            public final void onCancel() { }
        })) {
            PopupDialogHelper.showSuccessTip(outer.activity);
        }
    }
}
