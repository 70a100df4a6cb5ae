package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Edge-to-edge: keeps the header (and the divider under it) below the status bar by padding the header with the top inset. */
class TopInsetsListener(private val header: View, private val divider: View?) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        header.setPadding(header.paddingLeft, top, header.paddingRight, header.paddingBottom)
        divider?.requestLayout()
        return insets
    }
}
