/*
 * The parsed planB section, wrapping an optional Language of string lists.
 */
package com.zaldadex.upgradelib.data

data class PlanB constructor(
    val lan : Language? = null
)
