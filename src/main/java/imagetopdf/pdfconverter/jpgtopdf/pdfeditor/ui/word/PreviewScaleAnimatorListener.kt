package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.SystemBarSize
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.getNavigationSizeLiveData
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.getStatusSizeLiveData
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.systemBarState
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

        val edgeToEdgeEnabled = activity.systemBarState.keepBarViewSize


        if (topView != null) {
            val statusBarConfig =
                activity.getStatusSizeLiveData().value as SystemBarSize?
            if (enter) {
                if (statusBarConfig != null && !edgeToEdgeEnabled) {
                    ViewPositionHelper.setVerticalOffset(
                        (topHeight * fraction).toInt(), topView
                    )
                }
            } else {
                if (statusBarConfig != null && !edgeToEdgeEnabled) {
                    if (statusBarConfig.visibility == 0) {
                        ViewPositionHelper.setVerticalOffset(
                            (statusBarConfig.size * fraction).toInt(), topView
                        )
                    } else {
                        ViewPositionHelper.setVerticalOffset(0, topView)
                    }
                }
            }
        }


        if (bottomView != null) {
            val navigationBarConfig =
                activity.getNavigationSizeLiveData().value as SystemBarSize?
            if (enter) {
                if (navigationBarConfig != null && !edgeToEdgeEnabled) {
                    if (bottomIsVertical) {
                        ViewPositionHelper.setVerticalOffset(
                            (bottomDimension * fraction).toInt(),
                            bottomView
                        )
                    } else {
                        ViewPositionHelper.setHorizontalOffset(
                            (bottomDimension * fraction).toInt(),
                            bottomView
                        )
                    }
                }
            } else {
                if (navigationBarConfig != null && !edgeToEdgeEnabled) {
                    if (navigationBarConfig.visibility == 0) {
                        if ((bottomView.layoutParams as FrameLayout.LayoutParams).gravity == Gravity.BOTTOM) {
                            ViewPositionHelper.setVerticalOffset(
                                (navigationBarConfig.size * fraction).toInt(),
                                bottomView
                            )
                        } else {
                            ViewPositionHelper.setHorizontalOffset(
                                (navigationBarConfig.size * fraction).toInt(),
                                bottomView
                            )
                        }
                    }
                }
            }
        }
    }
}
