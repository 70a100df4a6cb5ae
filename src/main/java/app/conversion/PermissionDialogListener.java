package app.conversion;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.StoragePermissions;

public final class PermissionDialogListener implements StatusDialog.Callback {
    public final ImagePickerFragment activity;

    public PermissionDialogListener(ImagePickerFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive() {
    }

    @Override
    public final void onNegative() {
        ImagePickerFragment obj = this.activity;
        if (obj.cameraPermissionBlocked) {
            StoragePermissions.openAppSettings(obj.hostActivity);
        } else {
            obj.requestCameraPermissions();
        }
    }
}
