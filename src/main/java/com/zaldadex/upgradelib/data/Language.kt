/*
 * Holds a map from each key to its list of strings.
 */
package com.zaldadex.upgradelib.data

data class Language constructor(
    val lan : HashMap<String, ArrayList<String>>? = null
)
