package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal;

import app.background.ActionHandler;

import app.base.BasePreviewActivity;

import app.analytics.AnalyticsEvents;

import app.dispatch.DispatchRunnable2;

import app.image.io.StringDecoder;

import android.content.res.Resources;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorWrapper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import model.FileItem;

import app.task.TaskCallback;

import tracking.EventLogger;

import java.util.Locale;

public final class EncryptionTaskCallback implements TaskCallback {
    public final EncryptionListener listener;
    public final FileItem file;
    public final String json;

    public EncryptionTaskCallback(EncryptionListener encryptionListener, FileItem fileItem,
                                  String str) {
        this.listener = encryptionListener;
        this.file = fileItem;
        this.json = str;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(Throwable th) {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        BasePreviewActivity previewActivity = this.listener.activity;

        ProgressDialogHelper progressDialogHelper = previewActivity.loadingDialog;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissDialog();
        }

        String decodedName = StringDecoder.decode("", "");
        String decodedValue = StringDecoder.decode("", "");
        int i11 = AnalyticsEvents.DEFAULT_MODE;
        EventLogger.log(this.listener.activity,
                StringDecoder.decode("", ""),
                decodedName,
                decodedValue);

        MessageDialog.showMessageDialog(this.listener.activity,
                this.listener.activity.getString(2131886454),
                this.listener.activity.getString(2131886455),
                false, new ActionHandler(this, 6));
    }

    @Override
    public final void onProgress(int i10, long j10) {
        EncryptionListener encryptionListener = this.listener;
        BasePreviewActivity previewActivity = encryptionListener.activity;

        if (previewActivity.loadingDialog != null) {
            Locale locale = LocaleManager.getAppLocale();
            String decoded = StringDecoder.decode("", "");

            PDFPreviewActivity activity = encryptionListener.activity;
            Resources resources = activity.getResources();
            String string = resources.getString(2131886744);
            String decoded2 = StringDecoder.decode("", "");

            Integer valueOf = Integer.valueOf(i10);
            String decoded3 = StringDecoder.decode("", "");
            String messageInitial = String.format(locale, decoded, string, decoded2, valueOf, decoded3);

            String message = messageInitial;
            if (j10 >= 10) {
                if (i10 >= 90) {
                    Resources resources2 = activity.getResources();

                    Locale appLocale = LocaleManager.getAppLocale();
                    String decoded4 = StringDecoder.decode("", "");

                    Integer valueOfPercent = Integer.valueOf(i10);
                    String percent = StringDecoder.decode("", "");
                    String percentText = String.format(appLocale, decoded4, valueOfPercent, percent);

                    message = resources2.getString(2131886271, percentText);
                }
            }

            activity.loadingDialog.setProgressReplacing(i10, message);
        }
    }

    @Override
    public final void onFinish() {
        EncryptionListener encryptionListener = this.listener;
        BasePreviewActivity previewActivity = encryptionListener.activity;

        if (previewActivity.loadingDialog == null) {
            previewActivity.loadingDialog = new ProgressDialogHelper(previewActivity, 17);
        }

        Locale locale = LocaleManager.getAppLocale();
        String decoded = StringDecoder.decode("", "");

        PDFPreviewActivity activity = encryptionListener.activity;
        Resources resources = activity.getResources();
        String string = resources.getString(2131886744);
        String decoded2 = StringDecoder.decode("", "");
        String decoded3 = StringDecoder.decode("", "");
        String messageInitial = String.format(locale, decoded, string, decoded2, 0, decoded3);

        activity.loadingDialog.setMessage(messageInitial);
        activity.loadingDialog.showDialog(activity);
    }

    @Override
    public final void onSaved(String str, boolean z10) {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        BasePreviewActivity previewActivity = this.listener.activity;
        previewActivity.pendingFileName = "";

        ProgressDialogHelper progressDialogHelper = previewActivity.loadingDialog;
        if (progressDialogHelper != null) {
            progressDialogHelper.dismissDialog();
        }

        EncryptionListener encryptionListener = this.listener;
        String decoded = encryptionListener.activity.getString(2131886786);
        MessageUtils.postCenterToast(encryptionListener.activity, decoded);

        PDFPreviewActivity activity = encryptionListener.activity;
        activity.runBackgroundTask();

        PasswordDialog passwordDialog = this.listener.activity.exportDialog;
        if (passwordDialog != null) {
            passwordDialog.setErrorVisible(false);
            this.listener.activity.exportDialog.show();
        }

        this.file.encrypting = true;
        this.file.settingsJson = this.json;

        ExecutorWrapper defaultExecutor = ExecutorManager.getDefaultExecutor();
        defaultExecutor.execute(new DispatchRunnable2(3, this, this.file));
    }
}
