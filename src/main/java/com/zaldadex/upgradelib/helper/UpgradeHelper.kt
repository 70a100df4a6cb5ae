/*
 * Shows the upgrade dialog when the update manager reports an available update. It makes sure the
 * per-version config file is cached, parses it, and only then builds and shows the dialog. A
 * missing or unparseable config shows nothing.
 */
package com.zaldadex.upgradelib.helper

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity

import upgradeui.UpgradeDialogListener

import kotlinx.coroutines.launch

import com.zaldadex.upgradelib.AppUpgrade
import com.zaldadex.upgradelib.data.UpdateInfoFetcher

object UpgradeHelper {

    var enabled : Boolean = true

    fun loadUpdateInfoAndShowDialog(
        activity: SettingActivity,
        upgradeManager: UpgradeHelper2,
        lifecycleOwner: SettingActivity,
        upgradeDialogListener: UpgradeDialogListener? = null,
        upgradeCheck: SettingActivity.UpgradeHelper
    ) {
        if (upgradeManager.hasUpdate()) {
            // A null appUpdateInfo gives version 0, so "0.dat" is fetched and read.
            val version = upgradeManager.appUpdateInfo?.availableVersionCode() ?: 0
            lifecycleOwner.launch {
                UpdateInfoFetcher.assertS3FileExist(activity, "$version")
                UpdateInfoFetcher.getUpdateInfoFromS3File(activity, "$version")?.let { updateInfo ->
                    AppUpgrade.getInstance().config.upgradeHelper.showUpgradeDialog(activity, upgradeManager, updateInfo, /* from = */ 2, upgradeDialogListener, upgradeCheck).show()
                }
            }
        }
    }

}
