package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import app.dispatch.CallbackTask;
import executor.AppExecutors;
import events.DelayedRunnable;
import app.json.JsonHelper;
import app.preview.DispatchRunnable;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog2;

/**
 * 功能：密码对话框监听器
 */
public final class ImportDialogListener implements PasswordDialog2.PasswordCallback {
    public final ImportSourceCallback sourceCallback;

    public ImportDialogListener(ImportSourceCallback importSourceCallback) {
        this.sourceCallback = importSourceCallback;
    }

    @Override
    public final void onConfirm() {
        String str = this.sourceCallback.activity.fileItem.settingsJson;
        String password = JsonHelper.getPassword(str);
        if (this.sourceCallback.activity.fileItem.isProtected()) {
            this.sourceCallback.activity.runOnUiThread(new DispatchRunnable(this, 13));
            this.sourceCallback.activity.fileItem.settingsJson = JsonHelper.setPassword(str, "");
            this.sourceCallback.activity.fileItem.passwordRequired = false;
            AppExecutors.getInstance().diskIO.execute(new DelayedRunnable(this, 14));
            return;
        }
        AppExecutors.getInstance().diskIO.execute(new CallbackTask(2, this, str, password));
    }

    @Override
    public final void onCancel() {
    }
}
