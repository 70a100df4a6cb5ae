package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import com.google.common.collect.l_2
import kotlinx.coroutines.delay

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
