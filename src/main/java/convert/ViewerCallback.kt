package convert

/** Told how a document conversion goes: its progress (0..1), its output file, a failure, a cancel. */
interface ViewerCallback {
    /**
     * Between 0 and 1, or null.
     */
    fun onProgressUpdate(progress: Float?)

    fun onFileReady(filePath: String?)

    fun onViewerPaused()

    fun onOperationAborted()
}
