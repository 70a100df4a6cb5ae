package app.ui.handlers;

import analytics.Analytics;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;

public final class CameraConfirmListener implements TipDialog.TipDialogListener {

    public final CameraActivity activity;

    public CameraConfirmListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        Analytics.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    @Override
    public void onNegative() {
        WeakDialogHolder.dismissDialog();
        Analytics.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        DebugLog.getInstance().flush();
        activity.finish();
    }
}
