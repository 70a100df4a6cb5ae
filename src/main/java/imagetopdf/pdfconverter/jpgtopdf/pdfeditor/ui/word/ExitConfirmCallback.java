package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;

import app.analytics.AnalyticsEvents;
import app.convert.DocumentToPdfConverter;
import app.image.io.StringDecoder;

public final class ExitConfirmCallback implements TipDialog.TipDialogListener {
    public final WPSPreviewActivity activity;
    public final ExitDialogCallback callback;

    public ExitConfirmCallback(WPSPreviewActivity repository, ExitDialogCallback callback) {
        this.activity = repository;
        this.callback = callback;
    }

    @Override
    public void onNegative() {
        String tag = StringDecoder.decode("", "");
        WPSPreviewActivity activity2 = activity;
        AnalyticsEvents.trackEvent(activity2, tag, activity2.analyticsKey + "_" + activity2.sourceTag);
        WeakDialogHolder.dismissDialog();
    }

    @Override
    public void onPositive() {
        String tag = StringDecoder.decode("", "");
        WPSPreviewActivity activity2 = activity;
        AnalyticsEvents.trackEvent(activity2, tag, activity2.analyticsKey + "_" + activity2.sourceTag);
        WeakDialogHolder.dismissDialog();

        if (callback != null)
            callback.onConfirm();

        try {
            DocumentToPdfConverter convertQueue = activity.viewerHelper;
            if (convertQueue != null) {
                convertQueue.cancel();
            }
            if (!activity.hasUnsavedChanges) {
                ViewerListener wpsOfficeViewer = activity.viewer;
                if (wpsOfficeViewer != null) {
                    wpsOfficeViewer.releaseDocument();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        activity.hasUnsavedChanges = false;

        ProgressDialogHelper progressDialog2 = activity.progressDialog2;
        if (progressDialog2 != null && progressDialog2.isDialogShowing()) {
            progressDialog2.setOnCloseListener(null);
            progressDialog2.dismissDialog();
        }

    }
}
