package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;

import appcontext.AppContextHolder;
import app.export.DebugLog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public final class StoragePermissions {
    public static StatusDialog storageDialog;

    public static StatusDialog settingsDialog;

    public static AppContextHolder appContext;

    public static boolean requestStoragePermission(MainActivity activity) {
        boolean granted = false;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                return true;
            }

            appContext = new AppContextHolder(activity.getApplicationContext());

            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showAllFilesDialog(activity);
            } else {
                // The system request is made only once; later calls show the app's own dialog instead
                if (!PreferenceManager.getDefaultSharedPreferences(appContext.context).getBoolean("writeExternalRequested", false)) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext.context).edit();
                    editor.putBoolean("writeExternalRequested", true);
                    editor.apply();
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
                } else if (storageDialog == null || !storageDialog.isShowing()) {
                    storageDialog = new StatusDialog(activity, new MainDialogCallback(activity), 0);
                    storageDialog.setOnDismissListener(new DialogDismissClearC());
                    storageDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SyncLock.getInstance().reportException(e);
        }

        return granted;
    }

    public static void openAppSettings(Activity activity) {
        try {

            Uri uri = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            activity.startActivityForResult(intent, 10002);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showAllFilesDialog(MainActivity activity) {
        if (settingsDialog != null && settingsDialog.isShowing()) {
            synchronized (SyncLock.class) {
            }
            return;
        }

        settingsDialog = new StatusDialog(activity, new MainStartupCallback(activity), 0);
        settingsDialog.setOnDismissListener(new DialogDismissClearB());
        settingsDialog.show();
        DebugLog.onDialogShown();
    }
}
