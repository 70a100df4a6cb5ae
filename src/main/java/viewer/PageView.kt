package viewer

import android.view.View
import android.view.ViewGroup

/** The view of pages that a scroll handle sits in and scrolls. */
interface PageView {
    val pageCount: Int

    fun isVertical(): Boolean

    fun isLoading(): Boolean

    fun isScrollHandleEnabled(): Boolean

    fun isPageListStopped(): Boolean

    fun scrollToPercent(percent: Float)

    fun stopFling()

    /**
     * Sizes in pixels of the view the handle is laid on.
     */
    fun getWidth(): Int

    fun getHeight(): Int

    fun addView(child: View, params: ViewGroup.LayoutParams)

    fun removeView(view: View)
}
