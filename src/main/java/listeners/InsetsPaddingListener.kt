package listeners

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Edge-to-edge: pads the view's top by the status bar, so its content starts below it. */
class InsetsPaddingListener(private val view: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        // Only the top padding is replaced; the other sides keep theirs.
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
