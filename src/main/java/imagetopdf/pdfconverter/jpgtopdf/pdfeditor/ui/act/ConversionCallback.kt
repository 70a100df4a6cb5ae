package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act

import app.analytics.AnalyticsEvents
import app.image.io.StringDecoder
import android.view.View

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConversionManager
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ZoomListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

class ConversionCallback(val activity: PageListActivity) : ZoomListener {

    override fun onZoomStart() {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        AnalyticsEvents.logEvent(
            activity,
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        MessageUtils.postCenterToast(activity, activity.getString(R.string.loading_canceled))
        activity.pageAdapter?.clearSelection()
        activity.refreshUi()
        activity.progressView?.visibility = View.GONE
        activity.progressBar?.visibility = View.GONE
    }

    override fun onZoomChanged(progress: Float) {
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        activity.progressBar?.setCurrentProgress(progress)
    }

    override fun onZoomEnd() {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        synchronized(SyncLock::class.java) {}
        val totalPages = ConversionManager.imageCount
        if (totalPages > 1) {
            MessageUtils.showMessageToast(
                activity,
                activity.getString(R.string.selected_images_converted, totalPages.toString())
            )
        } else {
            MessageUtils.showMessageToast(
                activity,
                activity.getString(R.string.selected_images_converted_pdf,
                    StringDecoder.decode("", ""))
            )
        }
        activity.progressView?.visibility = View.GONE
        activity.progressBar?.visibility = View.GONE
    }
}
