package app.ui.handlers;

import app.analytics.AnalyticsEvents;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog4;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;

public final class CameraConfirmListener implements ConfirmDialog4.ConfirmDialogListener {

    public final CameraActivity activity;

    public CameraConfirmListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public void onNegative() {
        WeakDialogHolder.dismissDialog();
        AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        DebugLog.getInstance().flush();
        activity.finish();
    }
}
