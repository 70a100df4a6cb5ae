package app.ui.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import cycle.CycleState
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.ZoomFrameLayout

/**
 * Animator listener whose behaviour is selected by [kind].
 */
class ScaleAnimatorListener(@JvmField val target: Any?, @JvmField val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> (target as ZoomFrameLayout).zoomed = false
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {}
            2 -> {
                val target = (target as com.google.android.material.textfield.a_2).a
                target.setEndIconVisible(true)
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            0 -> {}
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            1 -> {
                super.onAnimationRepeat(animation)
                val state = target as CycleState
                state.index = (state.index + 1) % state.settings.items.size
                state.pending = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }
}
