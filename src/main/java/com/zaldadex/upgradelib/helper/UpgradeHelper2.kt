package com.zaldadex.upgradelib.helper

import android.app.Activity
import android.content.Context
import android.util.Log
import app.check.ResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Holds the Play in-app update state of one activity: the manager, the launcher of the update
 * flow, the install listener and the last update info. Without a Play store the info stays null,
 * so the check answers "no update".
 */
class UpgradeHelper2 {

    /**
     * Null until checkForUpdate creates it or the host sets it.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * The host must set this before startUpdateFlow, or the flow reports null.
     */
    var updateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    var installListener: InstallStateUpdatedListener? = null

    /** Hooks set by the controller when an activity is attached. */
    var activityCallback: Any? = null
    var controllerCallback: Any? = null

    /** AppUpdateType: 0 flexible, 1 immediate. */
    var updateType: Int = 0
    /**
     * Replaced by each successful check. While null, hasUpdate is false and getUpgradeState is
     * null.
     */
    var appUpdateInfo: AppUpdateInfo? = null

    /** The started update flow waits for its result: e an immediate one, f a flexible one. */
    var e: Boolean = false
    var f: Boolean = false

    /** The update was asked for from the dialog's own trigger source. */
    var j: Boolean = false

    /** The A/B split that picks the dialog's style; none is set unless the host sets one. */
    var abTest: AbTest? = null

    /** Hears the answer of the update dialog; set by the host that shows it. */
    var resultCallback: Any? = null

    /** Resumes an update that is under way; none is set unless the host sets one. */
    var adRequest: Request? = null

    fun createAppUpdateManager(context: Context): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }

    fun hasUpdate(): Boolean {
        // A null info compares unequal, so "no info" means "no update".
        return appUpdateInfo?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
    }

    /** An update is under way (state 2 of getUpgradeState). */
    fun isAvailable(): Boolean = getUpgradeState(updateType) == 2

    /** An update of this type can start, so the dialog may offer it (state 1). */
    fun canShow(): Boolean = getUpgradeState(updateType) == 1

    /**
     * Asks Play for the update info of the app and keeps it; the callback hears whether an update
     * is available (false when the check fails).
     */
    fun checkForUpdate(activity: Activity, callback: ResultCallback) {
        // Created once and reused by later checks and by startUpdateFlow.
        val manager = appUpdateManager ?: createAppUpdateManager(activity).also { appUpdateManager = it }
        // An exception thrown while asking also ends in false, so the callback is not left
        // waiting.
        try {
            manager.appUpdateInfo
                .addOnSuccessListener { info ->
                    appUpdateInfo = info
                    // The info is stored first, so hasUpdate and getUpgradeState already see it in
                    // the callback.
                    callback.onResult(hasUpdate())
                }
                .addOnFailureListener {
                    reportError()
                    callback.onResult(false)
                }
        } catch (e: Exception) {
            reportError()
            callback.onResult(false)
        }
    }

    /**
     * null when no update info is held; 1 an update of this type can start, 2 an update is under
     * way, 3 an update is downloaded and waits to be installed, 0 anything else.
     */
    fun getUpgradeState(type: Int): Int? {
        // null (no info) differs from 0 (info, but nothing to do); callers checking for 1 or 2
        // treat both as no.
        val info = appUpdateInfo ?: return null
        return when {
            // The order matters: a downloaded update is 3 before anything else, and one under way
            // is 2 before it could be offered again as 1.
            info.installStatus() == InstallStatus.DOWNLOADED -> 3
            info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                || info.installStatus() == InstallStatus.DOWNLOADING
                || info.installStatus() == InstallStatus.PENDING -> 2
            // type is 0 for a flexible update and 1 for an immediate one, as in AppUpdateType.
            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(type) -> 1
            else -> 0
        }
    }

    /**
     * Starts the Play update flow through the launcher; the callback gets null when the flow
     * cannot start.
     */
    fun startUpdateFlow(activity: Activity, callback: Callback?) {
        val manager = appUpdateManager
        val info = appUpdateInfo
        val launcher = updateLauncher
        // Any missing piece gives a null result instead of an exception.
        if (manager == null || info == null || launcher == null) {
            callback?.onResult(null)
            return
        }
        try {
            // Routes Play's intent sender through the launcher, so the result comes back through
            // it. Request code, extra flags and options are dropped.
            val starter = IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
                launcher.launch(
                    IntentSenderRequest.Builder(intent)
                        .setFillInIntent(fillInIntent)
                        .setFlags(flagsValues, flagsMask)
                        .build()
                )
            }
            // False means Play did not start the flow.
            if (!manager.startUpdateFlowForResult(info, updateType, starter, REQUEST_CODE)) {
                callback?.onResult(null)
            } else if (updateType == 1) {
                e = true
            } else {
                f = true
            }
        } catch (e: Exception) {
            reportError()
            callback?.onResult(null)
        }
    }

    /** Tells whether this user is in a given group of the dialog-style test. */
    interface AbTest {
        /**
         * group numbers are the host's own.
         */
        fun isInGroup(group: Int): Boolean
    }

    /** Resumes an update that is under way. */
    interface Request {
        fun load()
    }

    /** Gets the update info, or null when there is none. */
    interface Callback {
        fun onResult(info: AppUpdateInfo?)
    }

    companion object {
        private const val TAG = "UpgradeHelper2"
        /**
         * Passed to Play only; the starter does not use it.
         */
        private const val REQUEST_CODE = 1001

        @JvmStatic
        fun reportError() {
            // Only logs; callers report the failure to their callback themselves.
            Log.w(TAG, "in-app update check failed")
        }

        /** Marks that the update state changed (cancelled check, install progress) before its callback hears it. */
        @JvmStatic
        fun refreshState() {
            Log.d(TAG, "in-app update state changed")
        }

        @JvmStatic
        fun onTaskComplete() {
            Log.d(TAG, "in-app update task complete")
        }
    }
}
