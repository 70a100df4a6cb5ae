/*
 * The parsed planA section: title, update items and optional config.
 */
package com.zaldadex.upgradelib.data

data class PlanA constructor(
    val title : String = "",
    val list : ArrayList<UpdateItemA>? = null,
    val config : PlanAConfig? = null
)
