package com.zaldadex.upgradelib.data

/**
 * One entry of planA's "list"; missing fields parse to 0 and "".
 */
data class UpdateItemA constructor(
    val id : Int = 0,
    val content : String = ""
)
