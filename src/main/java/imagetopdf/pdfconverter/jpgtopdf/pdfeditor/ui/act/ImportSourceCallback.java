package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import app.analytics.AnalyticsEvents;
import app.background.TaskRunnable;
import executor.AppExecutors;
import app.json.JsonHelper;
import app.listener.DispatchTask;
import model.FileItem;
import network.ConnectivityUtil;
import app.image.io.StringDecoder;
import app.task.BackgroundTask;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;

/**
 * 功能：密码输入回调处理
 */
public final class ImportSourceCallback implements PasswordDialog.PasswordDialogCallback {
    public final ImportImageActivity activity;

    public ImportSourceCallback(ImportImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPasswordRequired(FileItem fileItem) {
        new PasswordDialog2(activity, 1, new ImportDialogListener(this)).show();
    }

    @Override
    public final void onPasswordSubmitted(String newPassword) {
        AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        String str = activity.fileItem.settingsJson;
        if (!activity.fileItem.isProtected()) {
            AppExecutors.getInstance().diskIO.execute(new BackgroundTask(this, str, newPassword));
        }else {
            activity.runOnUiThread(new DispatchTask(this, 9));
            AnalyticsEvents.logUnlock(activity);
            str = JsonHelper.setPassword(str, "");
            activity.fileItem.settingsJson = str;
            activity.fileItem.passwordRequired = false;
            AppExecutors.getInstance().diskIO.execute(new TaskRunnable(this, 12));
        }
    }


    @Override
    public final void onPasswordFailed() {
        if (ConnectivityUtil.isOnline()) {
            MessageUtils.showMessageDialog(activity, activity.getResources().getString(2131886748));
        } else {
            MessageUtils.showMessageToast(activity, activity.getResources().getString(2131886748));
        }
    }
}
