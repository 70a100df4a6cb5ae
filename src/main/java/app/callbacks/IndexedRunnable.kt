package app.callbacks

import android.content.Intent
import app.analytics.AnalyticsEvents
import app.base.BaseFragment
import app.image.io.ImageSelection
import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil

/**
 * Background work of a fragment, picked by kind. Kind 28 (the home list's camera tool): logs the
 * click, clears the image selection and opens the camera on the main thread, as the tools page does.
 */
class IndexedRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        // Only kind 28 does anything; other kinds return at once.
        when (kind) {
            28 -> {
                // Throws ClassCastException unless target is a BaseFragment.
                val fragment = target as BaseFragment
                AnalyticsEvents.logEvent(
                    fragment.activityRef.get(),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                AnalyticsEvents.logPermissionEvent(fragment.activityRef.get(), StringDecoder.decode("", ""))
                // Called for its side effect; the result is dropped and the clear goes through the
                // static method.
                ImageSelection.getInstance(fragment.activityRef.get())
                ImageSelection.clearSelectedImages()
                ThreadUtil.runOnUiThread {
                    // Read again on the main thread, since the activity may be gone by the time
                    // this runs; then no camera is started.
                    val activity = fragment.activityRef.get()
                    if (activity != null) {
                        val intent = Intent(activity, CameraActivity::class.java)
                        intent.putExtra(StringDecoder.decode("", ""), -1L)
                        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        intent.putExtra(StringDecoder.decode("", ""), 0)
                        fragment.startActivity(intent)
                    }
                }
            }
        }
    }
}
