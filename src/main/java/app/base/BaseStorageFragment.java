/*
 * Runs the storage-permission flow for fragments. requestStoragePermission saves a request code
 * and reports a grant at once when access is already there. Otherwise it shows a StatusDialog, or
 * goes straight to its callback's negative path. The answer is then picked up either by
 * onRequestPermissionsResult or by pollHandler, which rechecks every half second while
 * awaitingPermission is set. Either way, onPermissionGranted or onPermissionDenied receives the
 * saved pendingRequest. onDestroy stops the polling and closes the dialog, and the other lifecycle
 * overrides keep hidden and visibleToUser.
 */
package app.base;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;

/*
 * Base of the fragments that need storage access (see BaseStorageActivity). The lifecycle methods here
 * and in BaseFragment set the "called" flag, as Fragment's own; these keep the hidden state and the
 * user-visible hint.
 * onCreate and onResume still hand on to the short hooks G and R, which BaseFragment and its subclasses
 * override: TabFileFragment's G calls super.G last, and BaseFileFragment's onResume runs after the whole
 * R chain, so neither can become an override of the framework method without changing the call order.
 * BaseFragment's "paused" flag is set in onPause and cleared in onResume (R), as its readers use it
 * (ToolsProgressFragment defers results while it is set and replays them in onResume).
 */
public abstract class BaseStorageFragment extends Fragment {
    /**
     * Delay in milliseconds between two access checks in pollHandler.
     */
    public static final int POLL_INTERVAL_MS = 500;

    /** Set by each lifecycle method, as Fragment's own "called" flag. */
    public boolean called;
    /** Whether the fragment is hidden (kept by onHiddenChanged). */
    public boolean hidden;
    /** The user-visible hint last set (kept by setUserVisibleHint). */
    public boolean visibleToUser = true;

    /**
     * Set when a request finds no access, and cleared by a grant or a permission result. The poll
     * repeats, and permission results count, only while it is set.
     */
    public boolean awaitingPermission;
    public boolean settingsRequired;
    /**
     * Request code handed back to the grant and denial hooks; it stays -1 until the first request.
     */
    public int pendingRequest = -1;
    /**
     * The only message id pollHandler acts on; it ignores any other message that reaches it.
     */
    public final int pollMessageId = 1002;
    public StatusDialog permissionDialog;

    /**
     * Runs on the main looper, so the hooks it calls run on the UI thread. When access is there,
     * it ends the wait and reports the grant. Otherwise it posts itself again after
     * POLL_INTERVAL_MS, but only while still waiting and attached, so a detached fragment ends the
     * loop.
     */
    public final Handler pollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != pollMessageId) {
                return;
            }
            if (hasStorageAccess()) {
                awaitingPermission = false;
                onPermissionGranted(pendingRequest);
            } else if (awaitingPermission && isAdded()) {
                sendEmptyMessageDelayed(pollMessageId, POLL_INTERVAL_MS);
            }
        }
    };

    public boolean hasStorageAccess() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // From API 30 on, access means the all-files access grant, which
        // isEnvironment.isExternalStorageManager reports. Below that, both the read and the write
        // permission must be held.
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /*
     * dialogType is the StatusDialog type (4: storage access for this app, -1: ask at once without
     * the dialog); requestCode comes back in onPermissionGranted / onPermissionDenied.
     */
    public void requestStoragePermission(int dialogType, int requestCode) {
        // Saved first, so the hooks get the code even when access is already there and the call
        // returns at once.
        pendingRequest = requestCode;
        if (hasStorageAccess()) {
            onPermissionGranted(requestCode);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Set before the dialog or the callback runs, so the poll and onRequestPermissionsResult
        // treat the next outcome as the answer to this request.
        awaitingPermission = true;
        if (dialogType < 0) {
            new ManagePermissionCallback(this).onNegative();
            return;
        }
        showStorageDialog(dialogType);
    }

    /** Shows the storage access dialog (a StatusDialog of dialogType); a fragment may show its own. */
    public void showStorageDialog(int dialogType) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Only one dialog shows at a time: a showing one is dismissed before the new one takes the
        // field.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = new StatusDialog(activity, new ManagePermissionCallback(this), dialogType);
        permissionDialog.show();
    }

    public void onPermissionGranted(int requestCode) {
    }

    public void onPermissionDenied(int requestCode) {
    }

    /** Request code of the storage folder (SAF tree) asked for in postResult, -1 when none. */
    public int pathPickerRequest = -1;

    /**
     * Asks the user for the storage folder (SAF tree) that holds the path; once it is granted,
     * the subclass's onActivityResult keeps the tree uri and hands the request code to onPathSelected.
     */
    public void postResult(int requestCode, String path) {
        pathPickerRequest = requestCode;
        try {
            startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), requestCode);
        } catch (ActivityNotFoundException e) {
            // When no app can pick a folder, the error is only logged, pathPickerRequest stays set
            // and no result arrives.
            e.printStackTrace();
        }
    }

    public void onPathSelected(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results that arrive while no request is waiting are ignored.
        if (!awaitingPermission) {
            return;
        }
        // The pending poll is removed so the same grant is not reported a second time.
        pollHandler.removeMessages(pollMessageId);
        awaitingPermission = false;
        if (hasStorageAccess()) {
            onPermissionGranted(pendingRequest);
        } else {
            // Denied for good: the system no longer asks, so the next try goes to the settings.
            settingsRequired = !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            onPermissionDenied(pendingRequest);
        }
    }

    // Fragment lifecycle: onCreate and onResume still hand on to the short hooks G and R.

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Drops every pending poll message, so no hook runs on a destroyed fragment.
        pollHandler.removeCallbacksAndMessages(null);
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
        called = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        R();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

    /**
     * Run from onCreate after the framework's own onCreate; an override that skips super leaves
     * called unset.
     */
    public void G(Bundle savedInstanceState) {
        called = true;
    }

    /**
     * Run from onResume after the framework's own onResume.
     */
    public void R() {
        called = true;
    }
}
