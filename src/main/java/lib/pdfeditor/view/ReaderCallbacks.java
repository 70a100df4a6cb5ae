package lib.pdfeditor.view;

/** What the reader's engine tells the screen that shows it. */
public final class ReaderCallbacks {

    /**
     * Holds only the listener type and is not meant to be created.
     */
    private ReaderCallbacks() {
    }

    /** Hears the state reports of a {@link MuPDFCore} (set with MuPDFCore#setStateListener). */
    public interface ReaderListener {
        /** A toolbar of that kind changed to that state (the screen shows or hides its bottom bars). */
        void onToolbarStateChanged(int toolbarKind, int state);
    }
}
