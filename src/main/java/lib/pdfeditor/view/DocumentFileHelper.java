package lib.pdfeditor.view;

import android.graphics.RectF;

/**
 * The last result of a text search in the open document: the text searched, the page it was
 * found on and the boxes of its places there. {@link #current} holds it while the search bar
 * shows it; a new text, a closed search or a new document clear it.
 */
public class DocumentFileHelper {

    /** The result the reader shows; null while there is none. */
    public static DocumentFileHelper current;

    /**
     * current is static, so there is one shown result at a time across the app.
     */
    public final String text;
    /** The page the text was found on. */
    public final int page;
    /** Where the text stands on that page (page space). */
    public final RectF[] searchBoxes;

    /**
     * The boxes array is kept as given, so a later change to it changes this result too.
     */
    public DocumentFileHelper(String text, int page, RectF[] searchBoxes) {
        this.text = text;
        this.page = page;
        this.searchBoxes = searchBoxes;
    }

    /** Hears a request of a view that waits for its content. */
    public interface Listener {
        void onRequest(Object source);
    }
}
