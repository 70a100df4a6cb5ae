/*
 * getItemOffsets and onDraw use the same position test, so the space is reserved and painted below
 * the same items. A null divider still reserves the space but draws nothing.
 */
package app.analytics

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider lines of a vertical list: dividerHeight below each item but the last, drawn with
 * divider and inset by spacing on both sides.
 */
class DividerDecoration : RecyclerView.ItemDecoration() {
    @JvmField
    var spacing: Int = 0
    @JvmField
    var dividerHeight: Int = 0
    @JvmField
    var divider: Drawable? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A position of -1 (a view with no adapter position) or the last position gets no gap.
        // With 5 items, positions 0 to 3 get one and 4 does not. With an empty adapter, count - 1
        // is -1, so no view gets a gap.
        if (position < 0 || position >= count - 1) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, 0, 0, dividerHeight)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val count = parent.adapter?.itemCount ?: 0
        val left = parent.paddingLeft + spacing
        // The line spans the list's width inside its padding, narrowed by spacing at each end.
        val right = parent.width - parent.paddingRight - spacing
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= count - 1) continue
            // Example: a child bottom of 200, a bottom margin of 8 and a dividerHeight of 2 give
            // bounds from 208 to 210.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(left, top, right, top + dividerHeight)
            drawable.draw(c)
        }
    }
}
