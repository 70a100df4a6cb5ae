package com.zaldadex.upgradelib

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

/** Keeps whether the upgrade setting is shown and opened, and the state of the screen that asked. */
class UpgradeSettingHelper {
    var isShown = false
    var openSetting = false
    var screenState: Lifecycle.State? = null

    /**
     * All three change together; screenState stays null until the first call.
     */
    fun applySetting(isShown: Boolean, openSetting: Boolean, screenState: Lifecycle.State) {
        this.isShown = isShown
        this.openSetting = openSetting
        this.screenState = screenState
    }

    companion object {
        /**
         * Reads the state at the time of the call and does not keep observing it.
         */
        @JvmStatic
        fun stateOf(activity: ComponentActivity): Lifecycle.State = activity.lifecycle.currentState
    }
}
