package app.ui.handlers;

import app.ads7.ActivityHelper;
import analytics.Analytics;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;

public final class CameraSaveListener implements TipDialog.TipDialogListener {

    public final CameraActivity activity;

    public CameraSaveListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        Analytics.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (activity.awaitingPermission2) {
            activity.requestCameraPermissions();
        }
    }

    @Override
    public void onNegative() {
        WeakDialogHolder.dismissDialog();
        activity.capturedFiles.clear();
        DebugLog.getInstance().flush();
        ActivityHelper.showAd(activity);
        boolean captured = activity.captureCoverView.resetCaptureIfNeeded();
        if (!captured) {
            return;
        }
        Analytics.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        activity.finish();
    }
}
