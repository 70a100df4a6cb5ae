package viewer;

/** Hears that the document view's pages were set (loaded): true once every page is there. */
public interface PageSetCallback {
    /**
     * False while pages are still loading, true once all are set.
     */
    void onPageChanged(boolean loadFinished);
}
