package com.zaldadex.upgradelib.helper

import android.content.Context

/**
 * Tracks the app version across starts for the upgrade library: on init it stores the running
 * version code, and keeps the one before it when the app was updated.
 */
class UpgradeTracker private constructor() {

    companion object {
        private const val PREFS = "upgrade_tracker"
        private const val KEY_CURRENT = "current_version"
        private const val KEY_PREVIOUS = "previous_version"

        @Volatile
        var initialized = false
            private set

        fun init(context: Context) {
            val versionCode: Long = try {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                // longVersionCode exists from API 28; older devices give the int versionCode.
                if (android.os.Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                // If the lookup fails, 0 is stored as the version.
                0L
            }
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            // -1 means nothing was stored yet, so the first run records -1 as the previous
            // version.
            val stored = prefs.getLong(KEY_CURRENT, -1L)
            // When the version is unchanged nothing is written, so previous keeps the version
            // before the last update.
            if (stored != versionCode) {
                prefs.edit().putLong(KEY_PREVIOUS, stored).putLong(KEY_CURRENT, versionCode).apply()
            }
            // Set even when the version lookup failed.
            initialized = true
        }
    }
}
