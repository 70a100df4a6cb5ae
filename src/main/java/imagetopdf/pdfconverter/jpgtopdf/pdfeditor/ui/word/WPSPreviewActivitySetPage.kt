/*
 * If the activity is still running, updates the page indicator: after a finished load it marks
 * parsing done and keeps the indicator visible, otherwise lets it hide, re-applying the current
 * page number either way.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import app.image.io.StringDecoder
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

fun WPSPreviewActivity.setPage(isLoadFinished: Boolean) {
    if (isFinishing || isDestroyed) {
        // activity is not running.
        return
    }
    if (isLoadFinished) {
        viewerScrollHandler?.setWpsParseFinished(true)
    }
    if (isLoadFinished) {
        viewerScrollHandler?.scrollHandle?.alwaysShow = true
        // 不隐藏页码指示器
        viewerScrollHandler?.scrollHandle?.setPageNum(viewerScrollHandler?.scrollHandle?.pageNum!!)
    } else {
        viewerScrollHandler?.scrollHandle?.alwaysShow = false
        viewerScrollHandler?.scrollHandle?.setPageNum(viewerScrollHandler?.scrollHandle?.pageNum!!)
    }
    viewerScrollHandler?.pageCount = viewerScrollHandler?.pageCount ?: 0
    StringDecoder.decode("O1AEUDplA2kSdwVjGmlGaT55Zz4-", "pUf2gB8r")
    viewerScrollHandler?.pageCount
    synchronized(SyncLock::class.java) {}
    // re-layout when the pages fit inside the list's measured height
    if (((viewerScrollHandler?.listView?.pageCount
            ?: 0) - 1) * (viewerScrollHandler?.listView?.currentPageView?.height
            ?: 0) <= (viewerScrollHandler?.listView?.measuredHeight ?: 0)
    ) {
        // With 3 pages 500 high in a list measured at 1200, (3-1)*500=1000 fits, so layout is
        // requested.
        viewerScrollHandler?.listView?.requestLayout()
    }
}
