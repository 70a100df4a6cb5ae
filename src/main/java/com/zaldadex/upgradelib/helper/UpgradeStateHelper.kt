package com.zaldadex.upgradelib.helper

import android.content.Context
import android.content.SharedPreferences

/**
 * The stored state of the in-app update prompt (how often it was shown, its limits and whether it
 * is on), kept in the preferences "upgrade_state".
 */
object UpgradeStateHelper {

    /**
     * A new State on each call, all over the same "upgrade_state" file; the application context
     * keeps no activity alive.
     */
    fun get(context: Context): State =
        State(context.applicationContext.getSharedPreferences("upgrade_state", Context.MODE_PRIVATE))

    class State(private val prefs: SharedPreferences) {
        // Each setter makes its own background write, and for the same key the later call wins.
        // The key names are stored, so renaming one loses its saved value.
        fun setCount(count: Int) = prefs.edit().putInt("count", count).apply()
        fun setLimit(limit: Int) = prefs.edit().putInt("limit", limit).apply()
        fun setTimeoutSeconds(seconds: Long) = prefs.edit().putLong("timeout_seconds", seconds).apply()
        fun setIntervalMillis(millis: Long) = prefs.edit().putLong("interval_millis", millis).apply()
        fun setMaxAttempts(maxAttempts: Int) = prefs.edit().putInt("max_attempts", maxAttempts).apply()
        fun setEnabled(enabled: Boolean) = prefs.edit().putBoolean("enabled", enabled).apply()
    }
}
