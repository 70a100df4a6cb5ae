package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import com.google.common.collect.l_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Polls every 20 ms until the stored value reaches checkTimeout or the viewer reports more than
 * one page. A missing viewerScrollHandler counts as zero pages.
 */
suspend fun WPSPreviewActivity.checkPageCount(checkTimeout: Long) {
    while (System.currentTimeMillis().let {
            // The stored value never moves backwards. It takes the current time if that is later,
            // otherwise it advances by one, so the loop still ends if the clock stalls or goes
            // back.
            val c = l_2.c
            if (it > c) {
                l_2.c = it
            } else {
                l_2.c = c + 1
            }
            l_2.c < checkTimeout && (viewerScrollHandler?.pageCount ?: 0) <= 1
        }) {
        delay(20)
    }
}

/** Longest wait, in ms, for the viewer to report its pages after the document is shown. */
const val PAGE_COUNT_WAIT_MS = 3000L

/**
 * Started when the document is shown: waits on the main thread (without blocking it) until the
 * viewer reports its pages, then lets the page indicator show the finished count.
 */
fun WPSPreviewActivity.checkPageCount() {
    GlobalScope.launch(Dispatchers.Main) {
        checkPageCount(System.currentTimeMillis() + PAGE_COUNT_WAIT_MS)
        setPage(true)
    }
}
