package app.ui.handlers;

import app.ads.InterstitialHelper;
import analytics.Analytics;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog4;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;

public final class CameraSaveListener implements ConfirmDialog4.ConfirmDialogListener {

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
        InterstitialHelper.showInterstitial(activity);
        boolean captured = activity.captureCoverView.isVisible();
        if (!captured) {
            return;
        }
        Analytics.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        activity.finish();
    }
}
