/*
 * Downloads and caches the config for a version ahead of display.
 */
package com.zaldadex.upgradelib.helper

import android.content.Context

import com.zaldadex.upgradelib.data.UpdateInfoFetcher

suspend fun preLoadUpdateInfo(context: Context, version: Int) {
    UpdateInfoFetcher.assertS3FileExist(context, "$version")
}
