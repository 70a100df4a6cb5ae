package scrollhandle

/** Told when the page-number handle is touched, released and dragged. */
interface ScrollHandleListener {
    fun onScrollTouchStart()

    fun onScrollTouchEnd()

    /**
     * Called as the handle is dragged, between touch start and touch end.
     */
    fun onPageNumScroll()
}
