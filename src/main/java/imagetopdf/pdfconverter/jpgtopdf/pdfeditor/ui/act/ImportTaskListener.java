package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import app.analytics.AnalyticsEvents;
import app.task.TaskCallback;
import executor.AppExecutors;
import app.json.JsonHelper;
import app.listener.DispatchRunnable;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

/**
 * 功能：后台任务监听器实现
 */
public final class ImportTaskListener implements TaskCallback {
    public final ImportSourceCallback sourceCallback;
    public final String password;

    public ImportTaskListener(ImportSourceCallback sourceCallback, String password) {
        this.sourceCallback = sourceCallback;
        this.password = password;
    }

    @Override
    public final void onStart() {
        if (sourceCallback.activity.progressDialog == null) {
            sourceCallback.activity.progressDialog = new ProgressDialogHelper(sourceCallback.activity, 17);
        }
        sourceCallback.activity.progressDialog.setMessage(String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), new Object[]{sourceCallback.activity.getResources().getString(2131886744), StringDecoder.decode("", ""), Integer.valueOf(0), StringDecoder.decode("", "")}));
        sourceCallback.activity.progressDialog.showDialog(sourceCallback.activity);
        if (sourceCallback.activity.passwordDialog != null && sourceCallback.activity.passwordDialog.isShowing()) {
            sourceCallback.activity.passwordDialog.confirmAndDismiss();
        }
    }

    @Override
    public final void onProgress(int workSize, long currentTime) {
        if (sourceCallback.activity.progressDialog != null) {
            String format1 = String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), new Object[]{sourceCallback.activity.getResources().getString(2131886744), StringDecoder.decode("", ""), Integer.valueOf(workSize), StringDecoder.decode("", "")});
            if (currentTime >= 10) {
                if (workSize >= 90) {
                    format1 = sourceCallback.activity.getResources().getString(2131886271, new Object[]{String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), new Object[]{Integer.valueOf(workSize), StringDecoder.decode("", "")})});
                }
            }
            sourceCallback.activity.progressDialog.setProgressReplacing(workSize, format1);
        }
    }

    @Override
    public final void onSaved(String path, boolean status) {
        String str;
        if (sourceCallback.activity.progressDialog != null) {
            sourceCallback.activity.progressDialog.dismissDialog();
        }
        AnalyticsEvents.logUnlock(sourceCallback.activity);
        PopupDialogHelper.showSuccessTip(sourceCallback.activity);
        str = JsonHelper.setPassword(this.password, "");
        this.sourceCallback.activity.fileItem.settingsJson = str;
        this.sourceCallback.activity.fileItem.passwordRequired = false;
        AppExecutors.getInstance().diskIO.execute(new DispatchRunnable(this, 8));
    }

    @Override
    public final void onFinish() {
        if (sourceCallback.activity.progressDialog != null) {
            sourceCallback.activity.progressDialog.dismissDialog();
        }
        if (sourceCallback.activity.passwordDialog != null) {
            sourceCallback.activity.passwordDialog.recordFailure();
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (sourceCallback.activity.progressDialog != null) {
            sourceCallback.activity.progressDialog.dismissDialog();
        }
        MessageUtils.showMessageToast(sourceCallback.activity, sourceCallback.activity.getString(2131886708));
    }
}
