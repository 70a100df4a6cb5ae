package app.conversion;

import android.os.Build;
import android.os.Message;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import app.image.io.StringDecoder;
import permission.PermissionChecker;

import kotlinx.coroutines.B_2;

public final class StorageDialogListener implements StatusDialog.Callback {
    public final ImagePickerFragment activity;

    public StorageDialogListener(ImagePickerFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive() {
        ImagePickerFragment activity = this.activity;
        if (B_2.r(activity.hostActivity)) {
            ThrottledClickListener.isRepeatedViewWithin(65315, 500L);
            // The second confirmation leaves the screen
            if (activity.backPressedOnce) {
                activity.hostActivity.onBackPressed();
            } else {
                activity.backPressedOnce = true;
            }
        }
    }

    @Override
    public final void onNegative() {
        String action = StringDecoder.decode("", "");
        ImagePickerFragment activity = this.activity;
        activity.pendingAction = action;
        if (activity.permissionDeniedOnce) {
            PermissionChecker.openAppSettings(activity);
            boolean granted = PermissionChecker.hasMediaAccess(activity.requireActivity());
            Message message = activity.handler.obtainMessage(30);
            message.obj = granted;
            activity.handler.sendMessageDelayed(message, 500L);
        } else if (Build.VERSION.SDK_INT >= 33) {
            activity.requestPermissions(new String[]{StringDecoder.decode("", "")}, 12);
        } else {
            PermissionChecker.requestStoragePermissions(activity);
        }
    }
}
