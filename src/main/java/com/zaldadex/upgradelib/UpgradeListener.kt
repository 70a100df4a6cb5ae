package com.zaldadex.upgradelib

import androidx.activity.ComponentActivity
import com.zaldadex.upgradelib.helper.BaseUpgradeController
import com.zaldadex.upgradelib.helper.UpgradeHelper2

/**
 * The controller of an upgrade dialog that is opened on demand (the settings' upgrade check) with
 * no activity attached: it owns a fresh update manager and does nothing when an update is downloaded.
 */
class UpgradeListener : BaseUpgradeController() {

    /**
     * Empty, because this controller never has an activity attached.
     */
    override fun onActivityAttached(activity: ComponentActivity) {
    }

    /**
     * A fresh manager on each call, sharing no state with other controllers.
     */
    override fun createUpgradeManager(): UpgradeHelper2 = UpgradeHelper2()

    /**
     * Empty by design: a downloaded update gets no message here.
     */
    override fun onUpdateDownloaded() {
    }
}
