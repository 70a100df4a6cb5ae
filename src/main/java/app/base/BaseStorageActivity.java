package app.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;

/*
 * Base of the activities that need storage access. requestStoragePermission shows the storage
 * dialog (StatusDialog of the given type); StoragePermissionCallback then asks for the access and
 * pollHandler checks every 500 ms whether it was given. The screen hears of it through
 * onPermissionGranted / onPermissionDenied with the request code it passed.
 */
public abstract class BaseStorageActivity extends AppCompatActivity {
    /**
     * Time between two checks while the user is in the access screen.
     */
    public static final int POLL_INTERVAL_MS = 500;

    public boolean awaitingPermission;
    public boolean settingsRequired;
    public boolean relaunching;
    /**
     * -1 until the first request. It is reported back to onPermissionGranted / onPermissionDenied.
     */
    public int retryCode = -1;
    /**
     * Only messages with this code are handled.
     */
    public final int pollMessage = 1001;
    public StatusDialog permissionDialog;

    public final Handler pollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != pollMessage) {
                return;
            }
            // Polling ends on access, when no request is pending, or when the screen is finishing,
            // so it cannot outlive the screen.
            if (hasStorageAccess()) {
                awaitingPermission = false;
                onPermissionGranted(retryCode);
            } else if (awaitingPermission && !isFinishing()) {
                sendEmptyMessageDelayed(pollMessage, POLL_INTERVAL_MS);
            }
        }
    };

    public boolean hasStorageAccess() {
        // From API 30 on, all-files access is what counts; the read and write permissions are not
        // checked there.
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /*
     * dialogType is the StatusDialog type (4: storage access for this app); requestCode comes back
     * in onPermissionGranted / onPermissionDenied.
     */
    public void requestStoragePermission(int dialogType, int requestCode) {
        // Kept before the check, so the poll and the permission result report the same code.
        retryCode = requestCode;
        if (hasStorageAccess()) {
            onPermissionGranted(requestCode);
            return;
        }
        awaitingPermission = true;
        // An earlier dialog is closed so that only one shows.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = new StatusDialog(this, new StoragePermissionCallback(this), dialogType);
        permissionDialog.show();
    }

    public void onPermissionGranted(int requestCode) {
    }

    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 12 is the storage request; other codes are left to the subclass.
        if (requestCode != 12) {
            return;
        }
        // A poll still pending would report the same grant a second time.
        pollHandler.removeMessages(pollMessage);
        awaitingPermission = false;
        if (hasStorageAccess()) {
            onPermissionGranted(retryCode);
        } else {
            // Denied for good: the system no longer asks, so the next try goes to the settings.
            settingsRequired = !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            onPermissionDenied(retryCode);
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending polls so the handler never calls into a destroyed screen.
        pollHandler.removeCallbacksAndMessages(null);
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
    }
}
