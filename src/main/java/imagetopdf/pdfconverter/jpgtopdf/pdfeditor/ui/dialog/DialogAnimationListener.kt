/*
 * Loops the intro of AnimatedLoadingDialog. Each time the AnimatorSet ends, it hides firstSlot,
 * secondSlot and bottomPanel, shows them again through revealViews so their delays replay, and
 * restarts the same set. It stops only when animationFinished is true.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View

class DialogAnimationListener(
    val animatedLoadingDialog: AnimatedLoadingDialog
    , val animatorSet: AnimatorSet
    ) :
    Animator.AnimatorListener {
    /**
     * Resets the icon's vertical offset at each start of the set.
     */
    override fun onAnimationStart(animator: Animator) {
        animatedLoadingDialog.animatedIcon?.run {
            translationY = 0f
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        if (animatedLoadingDialog.animationFinished) {
            // animation already finished, return
            return
        }

        animatedLoadingDialog.firstSlot?.visibility = View.INVISIBLE
        animatedLoadingDialog.secondSlot?.visibility = View.INVISIBLE
        animatedLoadingDialog.bottomPanel?.visibility = View.INVISIBLE
        animatedLoadingDialog.revealViews()

        animatorSet.start()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
