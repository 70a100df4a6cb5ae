package app.ui.handlers;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.StoragePermissions;

public final class CameraOptionListener implements StatusDialog.Callback {

    public final CameraActivity activity;

    public CameraOptionListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        boolean paused = CameraActivity.isPaused;
        activity.handleBackPress();
    }

    @Override
    public void onNegative() {
        if (activity.permissionRefused) {
            StoragePermissions.openAppSettings(activity);
        } else {
            activity.requestCameraPermissions();
        }
    }
}
