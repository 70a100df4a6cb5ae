package prefs

import app.base.CoroutineBaseActivity
import com.zaldadex.upgradelib.helper.BaseUpgradeController

/**
 * What an activity attached to a BaseUpgradeController is told when the user cancels the Play
 * update flow: the activity stays as it is and the controller may check again later.
 */
class SettingsPrefsWriter(val controller: BaseUpgradeController, val activity: CoroutineBaseActivity) {

    /**
     * This does nothing, so cancelling leaves the activity and the controller as they are.
     */
    fun onCancelled() {
    }
}
