package scrollhandle

/** Told when the page number is tapped. */
interface PageNumberClickListener {
    fun onReset()

    /**
     * Called when the page number is tapped.
     */
    fun onClick()
}
