package app.ui.anim

import android.animation.ValueAnimator
import android.view.KeyEvent
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImagePreviewActivity
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.ZoomFrameLayout

/**
 * Animator update listener whose behaviour is selected by [kind].
 */
class ScaleUpdateListener(@JvmField val target: KeyEvent.Callback, @JvmField val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val callback = target
        if (kind != 0) {
            val activity = callback as PickerImagePreviewActivity
            if (activity.isAnimating) {
                activity.bottomLayoutParams?.apply {
                    bottomMargin = animation.animatedValue as Int
                    activity.recyclerView.layoutParams = activity.bottomLayoutParams
                }
            }
        } else {
            val zoom = callback as ZoomFrameLayout
            val scale = animation.getAnimatedValue(ZoomFrameLayout.SCALE_PROPERTY) as Float
            val translateX =
                animation.getAnimatedValue(ZoomFrameLayout.TRANSLATE_X_PROPERTY) as Float
            val translateY =
                animation.getAnimatedValue(ZoomFrameLayout.TRANSLATE_Y_PROPERTY) as Float
            zoom.scale = scale
            zoom.setScaleX(scale)
            zoom.setScaleY(scale)
            zoom.layoutListener?.onScaleChanged(zoom.scale)
            zoom.translateX = translateX
            zoom.translateY = translateY
            zoom.translationX = zoom.translateX
            zoom.translationY = zoom.translateY
        }
    }
}
