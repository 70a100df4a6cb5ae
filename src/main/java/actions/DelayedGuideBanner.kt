package actions

import android.view.View

/** Posted with a delay to reveal the guide's bottom panel of a staged intro (type 14). */
class DelayedGuideBanner(private val view: View, private val type: Int) : Runnable {

    override fun run() {
        // Showing the view is the whole job; running again leaves it visible.
        view.visibility = View.VISIBLE
    }
}
