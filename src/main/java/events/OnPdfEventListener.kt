package events

/** Hears that the PDF of a reader screen is open and its pages can be shown. */
interface OnPdfEventListener {
    /**
     * Called when the document is open. Page drawing can start only after this.
     */
    fun onDocumentLoaded()
}
