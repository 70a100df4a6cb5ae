/*
 * Lets the user drag pages in an image list and reports each step to a PageEventListener.
 * onSelectedChanged reports the page picked up, onMove reports each move between adapter
 * positions, and clearView reports the end of the gesture and restores the view. onChildDraw
 * styles a view itself only in the swipe state.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper

import android.graphics.Canvas

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.picker.grid.ImageListAdapter

class SwipeActionCallback : ItemTouchHelper.Callback {
    
    private val touchController: PageEventListener
    private val mode: Int // 1: horizontal only, 2: vertical only, otherwise all directions
    private val fadeOnSwipe: Boolean
    
    constructor(touchController: PageEventListener, mode: Int, fadeOnSwipe: Boolean) {
        this.touchController = touchController
        this.mode = mode
        this.fadeOnSwipe = fadeOnSwipe
    }
    
    constructor(touchController: PageEventListener, mode: Int) {
        this.touchController = touchController
        this.mode = mode
        this.fadeOnSwipe = true
    }
    
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = when (mode) {
            1 -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            2 -> ItemTouchHelper.UP or ItemTouchHelper.DOWN
            else -> ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        }
        // The low byte holds the idle-state flags and the byte shifted by 16 enables dragging. The
        // swipe byte between them stays zero, so no swipe direction is enabled. For mode 1, LEFT 4
        // or RIGHT 8 is 12, giving 12 or (12 shl 16) = 786444.
        return dragFlags or (dragFlags shl 16)
    }
    
    /** A drag step: the item moved from the dragged holder's place to the target's. */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper the move was accepted, and reordering the data is
        // left to the listener.
        touchController.onPageRangeChanged(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /** A drag or swipe starts on a page. */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The callback also runs with a null holder and the idle state when the item is let go,
        // and this check filters that call out.
        if (viewHolder != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            touchController.onPageSelected(viewHolder.adapterPosition)
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls as the swipe lengthens: a dX of 300 on a 1200 px wide item gives 1 -
            // 0.25 = 0.75.
            viewHolder.itemView.alpha = 1.0f - kotlin.math.abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.translationX = dX
            viewHolder.itemView.scaleX = 1.5f
            viewHolder.itemView.scaleY = 1.5f
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
    
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // This runs once the gesture and its animation end, and the add-image cell sends no reset.
        if (viewHolder !is ImageListAdapter.AddImageViewHolder) {
            touchController.onPageReset()
        }
        // This undoes the alpha, scale and elevation changed while drawing, so a reused holder
        // starts plain.
        viewHolder.itemView.alpha = 1.0f
        viewHolder.itemView.scaleX = 1.0f
        viewHolder.itemView.scaleY = 1.0f
        viewHolder.itemView.elevation = 0.0f
    }
}
