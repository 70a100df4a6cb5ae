package com.zaldadex.upgradelib.helper

/**
 * Whether the user has taken the update offered by the upgrade dialog in this process: set by the
 * dialog's update button (ShareViewClickListener kind 2), read before the update flow is resumed.
 */
object h {
    /**
     * Lives only in this process, starts false and is not saved.
     */
    @JvmField
    var a: Boolean = false
}
