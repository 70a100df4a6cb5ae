package app.base;

import org.greenrobot.eventbus.EventBus;
import app.file.scan.Connectivity;
import app.event.ImportEvent;

import androidx.core.app.ActivityCompat;
import permission.PermissionChecker;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;

public final class StoragePermissionCallback implements StatusDialog.Callback {
    public final BaseStorageActivity host;

    public StoragePermissionCallback(BaseStorageActivity baseStorageActivity) {
        this.host = baseStorageActivity;
    }

    @Override
    public final void onPositive() {
        BaseStorageActivity host = this.host;
        host.awaitingPermission = false;
        if (host.retryCode == 5) {
            EventBus.getDefault().post(new ImportEvent(false));
        }
        host.onPermissionGranted(host.retryCode);
    }

    @Override
    public final void onNegative() {
        BaseStorageActivity baseStorageActivity = this.host;
        if (!baseStorageActivity.settingsRequired && !Connectivity.isAndroid11OrLater()) {
            ActivityCompat.requestPermissions(baseStorageActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 12);
            return;
        }
        PermissionChecker.requestAllFilesAccessForResult(baseStorageActivity, 12);
        baseStorageActivity.pollHandler.sendEmptyMessageDelayed(baseStorageActivity.pollMessage, 500);
    }
}
