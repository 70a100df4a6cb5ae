package com.zaldadex.upgradelib.helper

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Result of UpgradeHelper2.startUpdateFlow as BaseUpgradeController asks for it: a flow that could
 * not start (null) is reported, and no result of it is awaited any more.
 */
class Constants(val helper: UpgradeHelper2) : UpgradeHelper2.Callback {

    override fun onResult(info: AppUpdateInfo?) {
        // A flow that started gives no action here. On failure both waiting flags are cleared,
        // since no result of that flow will come.
        if (info == null) {
            UpgradeHelper2.reportError()
            helper.e = false
            helper.f = false
        }
    }
}
