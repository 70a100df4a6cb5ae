/*
 * Guards Pangle SDK start-up with two shared flags. initialize answers at once when the SDK is
 * already up or a start is in progress. Otherwise it marks the start, builds a PAGConfig and posts
 * a DispatchRunnable to the UI thread. InitCallback clears the in-progress flag on either outcome,
 * records success and passes the result on to the listener.
 */
package ads

import android.app.Activity
import app.dispatch.DispatchRunnable
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

object PangleInitializer {
    @JvmField
    val BANNER_CLASS_NAME: String = ConstraintRelayout::class.java.getName()
    @JvmField
    val NATIVE_CLASS_NAME: String = PangleNativeCard::class.java.getName()
    @JvmField
    val HIERARCHY_CLASS_NAME: String = HierarchyChangeListener::class.java.getName()
    @JvmField
    val BITMAP_CLASS_NAME: String = BitmapCallback::class.java.getName()
    @JvmField
    val VIDEO_CLASS_NAME: String = PangleVideoTag::class.java.getName()
    @JvmField
    val APP_OPEN_CLASS_NAME: String = AppOpenAdManager::class.java.getName()

    /**
     * initialized becomes true only in InitCallback.success. initializing is true from the start
     * of initialize until InitCallback reports or an exception is caught.
     */
    @JvmField
    var initialized = false
    @JvmField
    var initializing = false

    @JvmStatic
    fun initialize(
        activity: Activity,
        appId: String,
        icon: Int,
        listener: ResultCallback?
    ) {
        if (initialized || PAGSdk.isInitSuccess()) {
            listener!!.onResult(true)
            return
        }
        var icon = icon
        // A second call while a start is pending gets false rather than waiting for the first
        // result.
        if (initializing) {
            listener!!.onResult(false)
            return
        }
        initializing = true
        try {
            // An icon of 0 means the caller gave none, so the application's own icon is used.
            if (icon == 0) {
                val applicationInfo = activity.getApplicationContext()
                    .packageManager.getPackageInfo(activity.getPackageName(), 0).applicationInfo!!
                icon = applicationInfo.icon
            }

            val pagConfig = PAGConfig.Builder()
                .appId(appId)
                .appIcon(icon) // Custom specifies the icon
                .debugLog(false) // Enable debug log output, pass false to close
                .build()

            activity.runOnUiThread(
                DispatchRunnable(
                    5,
                    activity,
                    pagConfig,
                    listener
                )
            )
        } catch (e: Throwable) {
            // Any failure while reading package info or building the config clears initializing,
            // so a later call can try again, and reports false.
            e.printStackTrace()
            initializing = false
            listener!!.onResult(false)
        }
    }

    class InitCallback(
        private val listener: ResultCallback,
        private val activity: Activity
    ) : PAGSdk.PAGInitCallback {
        override fun success() {
            initializing = false
            initialized = true
            listener.onResult(true)

            SyncLock.getInstance()
            activity.getApplicationContext()
            SyncLock.log("Pangle Init Successful")
        }

        override fun fail(code: Int, msg: String?) {
            initializing = false
            listener.onResult(false)
            SyncLock.getInstance()
            activity.getApplicationContext()
            SyncLock.log("Pangle Init failed:" + code + " " + msg)
        }
    }
}
