package app.sheet

import android.content.DialogInterface
import app.analytics.AnalyticsEvents
import app.image.io.StringDecoder

class DialogDismissListener (val dialog: UpgradeDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val upgradeDialog = this.dialog

        upgradeDialog.getHelper()?.createCallback()?.let {
            val task = it as UpgradeHelper.PasswordUnlockTask
            val label = upgradeDialog.getLabel()
            val clickLabel = if (label.equals(StringDecoder.decode("", ""))) StringDecoder.decode("", "") else StringDecoder.decode("", "")

            val type = if (upgradeDialog.getType() == 1) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            when (upgradeDialog.getMode()) {
                StringDecoder.decode("", "") -> {

                    AnalyticsEvents.logEventP(
                        upgradeDialog.context,
                        StringDecoder.decode("", ""),
                        "${upgradeDialog.getCount()}_${clickLabel}_$type"
                    )

                }

                StringDecoder.decode("", "") -> {

                    AnalyticsEvents.logEventP(
                        upgradeDialog.context,
                        StringDecoder.decode("", ""),
                        type
                    )

                }
            }

        }

        upgradeDialog.listener?.let {
            it.onDismiss()
        }
    }
}
