package com.zaldadex.upgradelib.helper

import android.content.Context
import upgradeevent.UpgradeEventHandler

/**
 * What the upgrade library asks of the app that hosts it: the language tag its texts are picked
 * by, where its errors go, and the handler of the dialog's events.
 */
abstract class AbstractUpgradeHost {

    /**
     * The tag that picks the language of the library's texts.
     */
    abstract fun getLocaleTag(context: Context): String

    /**
     * err may be null when there is only a tag to report.
     */
    abstract fun logError(tag: String, err: Throwable?)

    /**
     * The handler of the dialog's events.
     */
    abstract fun createCallback(): UpgradeEventHandler
}
