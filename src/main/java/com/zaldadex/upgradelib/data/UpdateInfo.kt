package com.zaldadex.upgradelib.data

/**
 * The root result of parseUpdateInfo: name, plan string, both plan sections, and extra.
 */
data class UpdateInfo constructor(
    val name : String = "",
    val plan : String = "",
    val planA : PlanA? = null,
    val planB: PlanB? = null,
    val extra : Any? = null
)
