package touch

import android.os.Handler
import android.os.Looper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSViewerScrollHandleInter

/**
 * Tells taps on the office viewer apart from drags and long presses; the scroll handle feeds it
 * the touch positions. A finger held longer than the long-press delay is no tap; a tap that no
 * second tap follows within the click delay counts as a single click.
 */
class TouchTracker(private val view: WPSViewerScrollHandleInter) {
    var downX = 0f
    var downY = 0f
    var currentX = 0f
    var currentY = 0f
    var tracking = false
    var clickPending = false

    val handler = Handler(Looper.getMainLooper())

    /**
     * Fires after the long-press delay unless removed first; from then on the touch no longer
     * counts as a tap.
     */
    val longPressRunnable = Runnable {
        tracking = false
    }

    /**
     * Reports the single click when it fires; removing it before then keeps the tap from counting
     * as one.
     */
    val clickRunnable = Runnable {
        clickPending = false
        view.setSingClick(true)
    }
}
