package preview

import android.view.View
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity

/**
 * Scrolls a strip of the PDF reader, once it has laid out, so that the view stands in its middle;
 * type 0 is the strip of pen colours.
 */
class ScrollToViewRunnable(val type: Int, val activity: PDFPreviewActivity, val view: View) : Runnable {
    override fun run() {
        val strip = activity.colorScrollView
        // Example: a view at left 500, 100 wide, in a 300-wide strip scrolls the strip to 400,
        // which puts the view in the middle.
        strip.smoothScrollTo(view.left - (strip.width - view.width) / 2, 0)
    }
}
