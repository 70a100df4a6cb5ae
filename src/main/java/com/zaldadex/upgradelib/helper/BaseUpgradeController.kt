/*
 * Keeps one UpgradeHelper2 per controller and wires it to an activity. attachActivity must run
 * before the manager's activity-bound fields are used. It stores the activity, creates the app
 * update manager, and registers the result launcher and install listener. It then sets the
 * activity and controller callbacks and finally calls onActivityAttached. dispatchUpgradeState
 * reads the manager's state and either starts the update flow or shows a message.
 */
package com.zaldadex.upgradelib.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper

import androidx.activity.ComponentActivity

import app.base.CoroutineBaseActivity
import app.listener.CallbackWrapper
import app.intent.contract.IntentSenderContract
import app.background2.DelegatingCallback
import prefs.SettingsPrefsWriter
import registrar.ActivityRegistrar

import com.zaldadex.upgradelib.AppUpgrade

abstract class BaseUpgradeController {

    private var activity: ComponentActivity? = null
    val componentActivity: ComponentActivity? get() = activity
    private var upgradeManager: UpgradeHelper2? = null

    var listener : ActivityRegistrar? = null

    abstract fun onActivityAttached(activity: ComponentActivity)

    abstract fun createUpgradeManager(): UpgradeHelper2

    abstract fun onUpdateDownloaded()

    val handler = Handler(Looper.getMainLooper())

    open fun handleUpgradeState(activity: Activity, upgradeHelper2: UpgradeHelper2?) {
        dispatchUpgradeState(activity, upgradeHelper2)
    }

    fun getUpgradeManager(): UpgradeHelper2 {
        // The subclass creates the manager lazily on the first call, and later calls reuse it, so
        // every getter below sees the same instance.
        if (upgradeManager == null) {
            upgradeManager = this.createUpgradeManager()
        }
        return upgradeManager!!
    }

    /**
     * Does nothing until attachActivity has stored an activity.
     */
    open fun registerCallback(cb : ActivityRegistrar) {
        activity?.let { cb.register(it) }
    }

    fun attachActivity(activity: CoroutineBaseActivity) {
        this.activity = activity
        getUpgradeManager().appUpdateManager = getUpgradeManager().createAppUpdateManager(activity)
        // registerForActivityResult must run before the activity reaches STARTED, so
        // attachActivity has to be called early in the activity's lifecycle.
        getUpgradeManager().updateLauncher =
            activity.registerForActivityResult(IntentSenderContract(), DelegatingCallback(getUpgradeManager()))
        getUpgradeManager().installListener = PdfReaderView(getUpgradeManager())
        // A failure to register the listener is printed and ignored, so attaching still finishes.
        getUpgradeManager().runCatching {
            this.appUpdateManager?.registerListener(this.installListener!!)
        }.onFailure(Throwable::printStackTrace)
        getUpgradeManager().activityCallback = SettingsPrefsWriter(this, activity)
        getUpgradeManager().controllerCallback = CallbackWrapper(this, 11)
        onActivityAttached(activity)
    }

    companion object {

        fun dispatchUpgradeState(activity: Activity, upgradeHelper2: UpgradeHelper2?) {
            // A null helper or null state does nothing; only states 1 and 3 act, and other states
            // are ignored.
            upgradeHelper2?.getUpgradeState(upgradeHelper2.updateType)?.also {
                if (it == 1) {
                    upgradeHelper2.startUpdateFlow(activity, Constants(upgradeHelper2))
                } else if (it == 3) {
                    val message = activity.getString(2131886501)
                    AppUpgrade.getInstance().config.upgradeHelper.showMessage(
                        AppUpgrade.getInstance().application,
                        message
                    )
                }
            }
        }

    }

}
