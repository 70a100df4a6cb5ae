package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import app.analytics.AnalyticsEvents;
import app.background.TaskRunnable;
import app.task.TaskCallback;
import app.dispatch2.SwitchDispatcher;
import executor.AppExecutors;
import app.json.JsonHelper;
import tracking.EventLogger;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

/**
 * 功能：重试事件监听器
 */
public final class ImportRetryListener implements TaskCallback {
    public final ImportDialogListener dialogListener;
    public final String password;

    public ImportRetryListener(ImportDialogListener dialogListener, String password) {
        this.dialogListener = dialogListener;
        this.password = password;
    }

    @Override
    public final void onStart() {
        if (this.dialogListener.sourceCallback.activity.progressDialog == null) {
            this.dialogListener.sourceCallback.activity.progressDialog = new ProgressDialogHelper(this.dialogListener.sourceCallback.activity, 17);
        }
        this.dialogListener.sourceCallback.activity.progressDialog.setMessage(String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), new Object[]{this.dialogListener.sourceCallback.activity.getResources().getString(2131886744), StringDecoder.decode("", ""), Integer.valueOf(0), StringDecoder.decode("", "")}));
        this.dialogListener.sourceCallback.activity.progressDialog.showDialog(this.dialogListener.sourceCallback.activity);
    }

    @Override
    public final void onProgress(int workSize, long currentTime) {
        if (this.dialogListener.sourceCallback.activity.progressDialog != null) {
            String format1 = String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), new Object[]{this.dialogListener.sourceCallback.activity.getResources().getString(2131886744), StringDecoder.decode("", ""), Integer.valueOf(workSize), StringDecoder.decode("", "")});
            if (currentTime >= 10) {
                if (workSize >= 90) {
                    format1 = this.dialogListener.sourceCallback.activity.getResources().getString(2131886271, new Object[]{String.format(LocaleManager.getAppLocale(), StringDecoder.decode("", ""), new Object[]{Integer.valueOf(workSize), StringDecoder.decode("", "")})});
                }
            }
            this.dialogListener.sourceCallback.activity.progressDialog.setProgressReplacing(workSize, format1);
        }
    }

    @Override
    public final void onSaved(String path, boolean status) {
        if (this.dialogListener.sourceCallback.activity.progressDialog != null) {
            this.dialogListener.sourceCallback.activity.progressDialog.dismissDialog();
        }
        PopupDialogHelper.showSuccessTip(this.dialogListener.sourceCallback.activity);
        String password = JsonHelper.setPassword(this.password, "");
        this.dialogListener.sourceCallback.activity.fileItem.settingsJson = password;
        this.dialogListener.sourceCallback.activity.fileItem.passwordRequired = false;
        AppExecutors.getInstance().diskIO.execute(new TaskRunnable(this, 13));
    }

    @Override
    public final void onFinish() {
        if (this.dialogListener.sourceCallback.activity.progressDialog != null) {
            this.dialogListener.sourceCallback.activity.progressDialog.dismissDialog();
        }
        // 结果未使用
        int eventMode = AnalyticsEvents.DEFAULT_MODE;
        EventLogger.log(this.dialogListener.sourceCallback.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        MessageDialog.showMessageDialog(this.dialogListener.sourceCallback.activity, this.dialogListener.sourceCallback.activity.getString(2131886454), this.dialogListener.sourceCallback.activity.getString(2131886455), false, new SwitchDispatcher(this, 9));
    }

    @Override
    public final void onError(Throwable th) {
        if (this.dialogListener.sourceCallback.activity.progressDialog != null) {
            this.dialogListener.sourceCallback.activity.progressDialog.dismissDialog();
        }
        MessageUtils.showMessageToast(this.dialogListener.sourceCallback.activity, this.dialogListener.sourceCallback.activity.getString(2131886708));
    }
}
