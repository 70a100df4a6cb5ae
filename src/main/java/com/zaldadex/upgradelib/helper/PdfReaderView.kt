package com.zaldadex.upgradelib.helper

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.zaldadex.upgradelib.AppUpgrade

/**
 * Install listener of one UpgradeHelper2: once an update is downloaded it shows the same
 * "downloaded" message as BaseUpgradeController.dispatchUpgradeState does for state 3.
 */
class PdfReaderView(val helper: UpgradeHelper2) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        // Other install statuses are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            val upgrade = AppUpgrade.getInstance()
            // With no application registered, no message is shown and nothing fails.
            val application = upgrade.application ?: return
            // The text comes from one of the app's string resources, the same one the controller
            // uses for state 3.
            upgrade.config.upgradeHelper.showMessage(application, application.getString(2131886501))
        }
    }
}
