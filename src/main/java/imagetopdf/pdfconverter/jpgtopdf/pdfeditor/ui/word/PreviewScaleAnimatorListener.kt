package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.edgetoedge.EdgeToEdge
import app.edgetoedge.LayoutConfig
import app.edgetoedge.ViewPositionHelper
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R

class PreviewScaleAnimatorListener(
    private val activity: WPSPreviewActivity,
    private val enter: Boolean
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        activity.setScrollHandleMargins(
            (activity.contentTopInset * fraction).toInt(),
            (activity.contentBottomInset * fraction).toInt()
        )

        val decorView = activity.window.decorView
        // Top Controls
        val topView = decorView.findViewById<View>(R.id.ll_top_icon)
        val topHeight = if (enter && topView != null) {
            topView.measuredHeight
        } else {
            0
        }

        // Bottom Controls
        val bottomView = activity.findViewById<View?>(R.id.bottom_layout_wps_preview)

        val bottomIsVertical: Boolean
        val bottomDimension: Int

        if (enter && bottomView != null) {
            bottomIsVertical =
                (bottomView.layoutParams as FrameLayout.LayoutParams).gravity == Gravity.BOTTOM
            bottomDimension =
                if (bottomIsVertical) bottomView.measuredHeight else bottomView.measuredWidth
        } else {
            bottomIsVertical = false
            bottomDimension = 0
        }

        val edgeToEdgeEnabled = EdgeToEdge.getEdgeState(activity).isEdgeEnabled


        if (topView != null) {
            val statusBarConfig =
                EdgeToEdge.getStatusBarState(activity).getValue() as LayoutConfig?
            if (enter) {
                if (statusBarConfig != null && !edgeToEdgeEnabled) {
                    ViewPositionHelper.applyInset(
                        (topHeight * fraction).toInt(), topView
                    )
                }
            } else {
                if (statusBarConfig != null && !edgeToEdgeEnabled) {
                    if (statusBarConfig.mode == 0) {
                        ViewPositionHelper.applyInset(
                            (statusBarConfig.insetSize * fraction).toInt(), topView
                        )
                    } else {
                        ViewPositionHelper.applyInset(0, topView)
                    }
                }
            }
        }


        if (bottomView != null) {
            val navigationBarConfig =
                EdgeToEdge.getNavigationBarState(activity).getValue() as LayoutConfig?
            if (enter) {
                if (navigationBarConfig != null && !edgeToEdgeEnabled) {
                    if (bottomIsVertical) {
                        ViewPositionHelper.applyInset(
                            (bottomDimension * fraction).toInt(),
                            bottomView
                        )
                    } else {
                        ViewPositionHelper.applyOffset(
                            (bottomDimension * fraction).toInt(),
                            bottomView
                        )
                    }
                }
            } else {
                if (navigationBarConfig != null && !edgeToEdgeEnabled) {
                    if (navigationBarConfig.mode == 0) {
                        if ((bottomView.layoutParams as FrameLayout.LayoutParams).gravity == Gravity.BOTTOM) {
                            ViewPositionHelper.applyInset(
                                (navigationBarConfig.insetSize * fraction).toInt(),
                                bottomView
                            )
                        } else {
                            ViewPositionHelper.applyOffset(
                                (navigationBarConfig.insetSize * fraction).toInt(),
                                bottomView
                            )
                        }
                    }
                }
            }
        }
    }
}
