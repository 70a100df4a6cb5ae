package effects

import android.view.View

/** Posted with a delay to reveal a view of a staged intro (type 19: the second slot). */
class DelayedEffect(private val view: View, private val type: Int) : Runnable {

    /**
     * Shows the view whatever type it was posted with.
     */
    override fun run() {
        view.visibility = View.VISIBLE
    }
}
