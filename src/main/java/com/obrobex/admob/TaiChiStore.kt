package com.obrobex.admob

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps the ad revenue that is not yet reported ("taichiTroasCache" in "sp_tai_chi"); see
 * AdConfigHelper.logAdRevenue.
 */
object TaiChiStore {
    @JvmField
    var prefs: SharedPreferences? = null

    @JvmStatic
    fun saveTroasCache(context: Context, value: Float) {
        // The preferences are opened on the first save and reused; mode 0 is private.
        if (prefs == null) {
            prefs = context.getSharedPreferences("sp_tai_chi", 0)
        }
        // Replaces the stored value rather than adding to it; apply writes it in the background.
        prefs!!.edit().putFloat("taichiTroasCache", value).apply()
    }
}
