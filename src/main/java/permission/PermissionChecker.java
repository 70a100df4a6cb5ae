/*
 * Checks and requests Android storage, media, camera and notification permissions across API
 * levels. Below 30 it uses the legacy read/write pair, from 30 the all-files access setting, from
 * 33 READ_MEDIA_IMAGES, and from 34 partial photo access. The request methods either call
 * requestPermissions, mostly with code 12, so the result goes to the calling fragment or activity,
 * or they open a system settings screen. The callback-based requests keep the listener in the
 * static callback field and call onGranted or onRationaleNeeded at once when they can. When they
 * must ask, the listener stays there for whoever handles the result. setPendingTag and
 * clearCallback let a screen drop that shared listener only while its own tag is current.
 */
package permission;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import kotlinx.coroutines.B_2;

import app.conversion.ImagePickerFragment;

public final class PermissionChecker {

    /**
     * Tag of the screen that last claimed callback; clearCallback compares against it.
     */
    public static  String pendingTag = "";
    /**
     * Shared by every screen and kept across the system permission dialog. It stays set until
     * clearCallback with a matching tag, or until another request replaces it.
     */
    public static PermissionResultListener callback;
    /** Set once per process by the welcome screen when it starts its one-time start-up work. */
    public static boolean initialized;

    /**
     * Listeners get onGranted when access is already held and onRationaleNeeded when the system
     * says to explain before asking again.
     */
    public interface PermissionResultListener {
        void onGranted();
        void onRationaleNeeded();

        /** The user refused the request (the screen that asked carries on without access). */
        default void onDenied() {
        }
    }

    /**
     * True only when both READ and WRITE external storage are granted. A null context gives false.
     */
    public static boolean hasStoragePermissions(Context context) {
        if (context == null) return false;
        return androidx.core.content.ContextCompat.checkSelfPermission(context, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Whether the app may read the user's files for its lists: all-files access from API 30,
     * the legacy pair below 33, READ_MEDIA_IMAGES from 33 (as hasMediaAccess).
     */
    public static boolean hasStoragePermission(Context context) {
        return hasMediaAccess(context);
    }

    /** Whether the camera permission is granted. */
    public static boolean isCameraGranted(Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    

    /**
     * All-files access from API 30 takes priority. Otherwise, below 33 the legacy pair decides,
     * and from 33 only READ_MEDIA_IMAGES counts. For example, on API 31 without all-files access,
     * this falls back to the read/write pair.
     */
    public static boolean hasMediaAccess(Context context) {
        if (context == null) return false;

        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) return true;
        }

        if (Build.VERSION.SDK_INT < 33) {
            return hasStoragePermissions(context);
        }

        if (Build.VERSION.SDK_INT >= 33)
            return androidx.core.content.ContextCompat.checkSelfPermission(context, READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;

        return false;
    }

    public static boolean hasPartialMediaAccess(FragmentActivity listener) {

        // A null activity gives false.
        if (null == listener)
            return false;

        // Only supported on Android 14+
        if (Build.VERSION.SDK_INT >= 34) {
            return androidx.core.content.ContextCompat.checkSelfPermission(listener, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /** Whether the app holds access to the user's files (as hasFileAccess). */
    public static boolean isGranted(Context context) {
        return hasFileAccess(context);
    }

    /** Whether access to the user's files must still be asked for (the opposite of isGranted). */
    public static boolean needsPermissionRequest(Activity activity) {
        return !isGranted(activity);
    }

    /** Whether the screen may show an ad: not once the user has removed ads. */
    public static boolean isAdAllowed(Activity activity) {
        return !app.prefs2.AppSettings.getInstance(activity).adRemoved;
    }

    /**
     * Unlike hasMediaAccess, from API 30 only all-files access counts here. On API 33 with only
     * READ_MEDIA_IMAGES granted, this returns false while hasMediaAccess returns true.
     */
    public static boolean hasFileAccess(Context context) {
        boolean isAccessGranted = false;

        if (null != context) {
            if (Build.VERSION.SDK_INT < 30) {
                isAccessGranted = hasStoragePermissions(context);
            } else if (Build.VERSION.SDK_INT >= 30) {
                if (Environment.isExternalStorageManager())
                    isAccessGranted = true;
            }
        }

        synchronized(SyncLock.class){
        }
        return isAccessGranted;
    }

    public static void openAppSettings(Fragment fragment) {
        // Uses getActivity, so the fragment must be attached. The result comes back to the
        // fragment with code 12.
        Uri uri = Uri.parse("package:" + fragment.getActivity().getPackageName());
        Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        fragment.startActivityForResult(intent, 12, null);
    }

    public static void requestAllFilesAccess(Activity activity) {
        // Uses code 12, the same code as the permission requests here, so one result handler can
        // cover both.
        requestAllFilesAccessForResult(activity, 12);
    }


    public static void requestAllFilesAccessForResult(Activity activity, int requestCode) {
        // From API 30, first tries the app's own all-files access page, addressed by its package
        // Uri.
        if (Build.VERSION.SDK_INT >= 30) {
            String packageName = activity.getPackageName();

            try {
                Uri uri = Uri.parse("package:" + packageName);
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException activityNotFoundException) {
                // When the per-app page can't be opened, it falls back to the general all-files
                // access screen, which has no package Uri.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                try {
                    activity.startActivityForResult(intent, 30);
                } catch (ActivityNotFoundException fallbackNotFound) {
                    fallbackNotFound.printStackTrace();
                }
                try {
                    activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), requestCode);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            }
        } else {
            // Below API 30 there is no all-files setting, so the app details page is opened
            // instead, where storage permissions can be granted.
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void requestAllFilesAccessFromFragment(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= 30) {
            String packageName = fragment.getActivity().getPackageName();
            try {
                Uri uri = Uri.parse("package:" + packageName);
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                // Started with startActivity, so no result comes back to the fragment on this
                // path. The pre-30 path through openAppSettings does return one with code 12.
                fragment.getActivity().startActivity(intent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                try {
                    fragment.startActivityForResult(intent, 30, null);
                } catch (ActivityNotFoundException fallbackNotFound) {
                    fallbackNotFound.printStackTrace();
                }
                try {
                    fragment.getActivity().startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            }
        } else {
            openAppSettings(fragment);
        }
    }

    /**
     * Clears the listener only when the given tag matches pendingTag, so a screen that closes
     * after another has taken over keeps that screen's listener. TextUtils.equals treats two nulls
     * as equal.
     */
    public static void clearCallback(String str) {
        synchronized(SyncLock.class){
        }
        if (TextUtils.equals(pendingTag,str))
            callback = null;
    }


    public static void requestNotificationPermission(Activity activity) {
        // Below API 33 notifications need no runtime permission, so nothing is requested. The
        // result uses code 100.
        if (Build.VERSION.SDK_INT >= 33)
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{POST_NOTIFICATIONS}, 100);
    }

    public static void requestStoragePermissions(Fragment fragment) {
        // Asks without checking first; the result reaches the fragment's permission callback with
        // code 12.
        fragment.requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 12);
    }

    public static void requestStorageWithCallback(Fragment activity, final PermissionResultListener listener) {
        // The listener is stored before the checks, so it is still set when the dialog result
        // arrives. The rationale check looks only at WRITE_EXTERNAL_STORAGE.
        callback = listener;
        if ((
                androidx.core.content.ContextCompat.checkSelfPermission(activity.getContext(), READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) && (
                androidx.core.content.ContextCompat.checkSelfPermission(activity.getContext(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        )) {
            PermissionResultListener listener2 = callback;
            if (listener2 != null)
                listener2.onGranted();
        } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity.getActivity(), WRITE_EXTERNAL_STORAGE)) {
            PermissionResultListener listener3 = callback;
            if (listener3 != null)
                listener3.onRationaleNeeded();
        } else {
            activity.requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 12);
        }
    }

    public static void requestPermissionsWithCallback(ImagePickerFragment activity, String[] permissions, final PermissionResultListener cb) {

        // Does nothing, and leaves callback untouched, when B_2.r returns false for the host
        // activity or the permission array is empty.
        if (B_2.r(activity.getActivity()) && 0 != permissions.length) {

            callback = cb;
            // The first permission that isn't granted ends the method: the listener gets
            // onRationaleNeeded, or the whole array is requested with code 12. onGranted follows
            // only when every entry is already granted.
            for (String str : permissions)
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity.getActivity(), str) != PackageManager.PERMISSION_GRANTED) {
                    if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity.getActivity(), permissions[0])) {
                        PermissionResultListener listener3 = callback;
                        if (listener3 != null) {
                            listener3.onRationaleNeeded();
                        }
                    } else {
                        activity.requestPermissions(permissions, 12);
                    }
                    return;
                }

            PermissionResultListener listener3 = callback;
            if (listener3 != null)
                listener3.onGranted();
        }
    }

    /**
     * Android 14 partial access: asks again, so the user can share more photos. The result returns
     * to the fragment with code 12.
     */
    public static void requestMorePhotos(Fragment fragment) {
        fragment.requestPermissions(new String[]{READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}, 12);
    }

    public static  void setPendingTag(String str) {
        synchronized(SyncLock.class){
        }
        // Pairs with clearCallback: a screen sets its tag when it stores a listener, then clears
        // the listener with the same tag when it leaves.
        pendingTag = str;
    }


}
