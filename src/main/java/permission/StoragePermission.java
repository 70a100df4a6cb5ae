package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The storage read/write permission of the home screen. request asks the system with code 12;
 * the activity's onRequestPermissionsResult hands a grant on to callback.
 */
public final class StoragePermission {

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    /** The listener of the request in flight; told by the activity when code 12 is granted. */
    public static Callback callback;

    /**
     * Both permissions must be granted; isGranted fails on the first one missing.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean isGranted(Context context) {
        // A missing context reads as not granted.
        if (context == null) {
            return false;
        }
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Granted already: the callback hears it at once; else the system prompt opens (code 12). */
    public static void request(Activity activity, Callback listener) {
        // The listener is stored before the check, so the activity finds it when the prompt is
        // answered.
        callback = listener;
        if (isGranted(activity)) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        // The answer arrives later in the activity's onRequestPermissionsResult, not in this
        // method.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 12);
    }
}
