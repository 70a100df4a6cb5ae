/*
 * Drives views from a ValueAnimator's value: mode 0 sets the rotation of every view in a list, and
 * any other mode animates a bottom margin on the preview activity.
 */
package app.ui.anim

import android.animation.ValueAnimator
import android.view.View
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImagePreviewActivity
import java.util.ArrayList

/**
 * Animation listener: mode 0 rotates every view of a list,
 * any other mode animates the bottom margin of a [PickerImagePreviewActivity] view.
 */
class AnimationUpdateListener(
        val center: Any?,
        val count: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (count) {
            0 -> {
                // All views get the same animated angle, so they turn together.
                for (removed in (center as ArrayList<View>)) {
                    val prevTemp = animation.animatedValue as Float
                    removed.rotation = prevTemp
                }
            }
            else -> {
                // Skips updates while the activity's isAnimating flag is set or it has no bottom
                // layout params.
                if (!(center as PickerImagePreviewActivity).isAnimating) {
                    val marginLayoutParams = (center as PickerImagePreviewActivity).bottomLayoutParams
                    if (marginLayoutParams != null) {
                        // The params are assigned again after the margin change because
                        // setLayoutParams requests a new layout; changing the field alone would
                        // not move the view.
                        marginLayoutParams.bottomMargin = animation.animatedValue as Int
                        (center as PickerImagePreviewActivity).recyclerView.layoutParams = (center as PickerImagePreviewActivity).bottomLayoutParams
                    }
                }
            }
        }
    }
}
