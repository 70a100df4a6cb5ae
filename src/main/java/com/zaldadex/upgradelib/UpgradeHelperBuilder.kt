package com.zaldadex.upgradelib

import com.zaldadex.upgradelib.helper.UpgradeHelper

/**
 * The one shared builder of the upgrade library's parts; initialize() (re)builds them.
 */
class UpgradeHelperBuilder private constructor() {

    /** The parts built by initialize(). */
    class Components(val upgradeHelper: UpgradeHelper)

    /**
     * Reading this before initialize() throws UninitializedPropertyAccessException.
     */
    lateinit var components: Components

    fun initialize() {
        // Each call replaces the earlier components.
        components = Components(UpgradeHelper)
    }

    companion object {
        @Volatile
        private var instance: UpgradeHelperBuilder? = null

        @JvmStatic
        fun getInstance(): UpgradeHelperBuilder =
            instance ?: synchronized(this) { instance ?: UpgradeHelperBuilder().also { instance = it } }
    }
}
