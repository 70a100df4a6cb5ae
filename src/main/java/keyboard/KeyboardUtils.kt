package keyboard

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager

/*
 * Shows and hides the soft keyboard for the dialogs' text fields.
 */
object KeyboardUtils {

    private fun imm(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    /** Hides the keyboard that the given view's window shows. */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) {
        if (view == null) return
        // The keyboard is closed for the view's window token; nothing happens for a null view.
        imm(context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of the focused view of the context's activity. */
    @JvmStatic
    fun hide(context: Context) {
        var ctx: Context? = context
        // Unwraps context wrappers until the Activity under them is reached. A context with no
        // activity below ends the walk, and nothing is hidden.
        while (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        val focus = (ctx as? Activity)?.currentFocus ?: return
        imm(context)?.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /** Shows the keyboard for whatever field has the focus. */
    @JvmStatic
    fun showKeyboard(context: Context) {
        @Suppress("DEPRECATION")
        imm(context)?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
