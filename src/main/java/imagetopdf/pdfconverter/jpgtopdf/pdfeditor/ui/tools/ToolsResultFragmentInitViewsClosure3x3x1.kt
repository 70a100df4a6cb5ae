/*
 * Suspend closure that sets the result screen's title text and picks the placeholder thumbnail
 * icon.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R
import kotlinx.coroutines.CoroutineScope
import app.prefs2.AppSettings
import app.image.io.StringDecoder

/**
 * Sets the title text and the default thumbnail icon for the AppSettings theme.
 */
internal class ToolsResultFragmentInitViewsClosure3x3x1(
    private val fragment: ToolsResultFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.titleView?.text = StringDecoder.decode("MA==", "Xk52B3N1")
        // Dark mode uses ic_pdf_72, and the light theme uses ic_pdf_vector1.
        val iconRes = if (AppSettings.get(fragment.context).darkMode) {
            R.drawable.ic_pdf_72
        } else {
            R.drawable.ic_pdf_vector1
        }

        fragment.thumbnailView?.setImageResource(iconRes)
    }
}
