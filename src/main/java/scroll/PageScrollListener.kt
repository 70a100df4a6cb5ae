package scroll

/** Told by the page list as its pages scroll and as the scroll handle is dragged. */
interface PageScrollListener {
    /**
     * Called while the list scrolls, with the current page and its offset.
     */
    fun onPageScrolled(page: Int, percent: Float, userTouching: Boolean, offset: Float)

    fun onDragStart()

    fun onScrollHandleScrolled()
}
