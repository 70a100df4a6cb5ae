package lib.pdfeditor.view;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

/**
 * The reader's text search: from a page, in a direction, page by page through the document, it
 * looks for the text in the core and hands the first page that holds it to
 * {@link #onDocumentReady} (null when no page does), on the main thread.
 */
public abstract class LimitConfig {

    /** Milliseconds the search waits before it starts (0 in the settings' no-delay mode). */
    public static int delay = 200;

    public final Activity activity;
    public MuPDFCore core;
    /** The search under way; setting active to false stops it. */
    public final SearchState searchState = new SearchState();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public LimitConfig(Activity activity, MuPDFCore core) {
        this.activity = activity;
        this.core = core;
    }

    /** The search ended: result is where the text was found, null when it was not. */
    public abstract void onDocumentReady(DocumentFileHelper result, boolean fromReaderView);

    /**
     * Looks for text from the page after searchPage in the direction (1 forward, -1 back), or from
     * displayPage when no page was found before (searchPage -1).
     */
    public void search(final String text, final int direction, final int displayPage, final int searchPage,
                       final boolean fromReaderView) {
        // With no core or empty text, nothing starts and onDocumentReady is never called.
        if (core == null || text == null || text.isEmpty()) {
            return;
        }
        final MuPDFCore searchCore = core;
        // Any negative direction searches back; zero or a positive direction searches forward.
        final int step = direction < 0 ? -1 : 1;
        // The search starts past the last found page, so that page is not found again. For
        // example, displayPage 3 with searchPage -1 starts at 3; searchPage 5 going back starts at
        // 4.
        final int start = searchPage == -1 ? displayPage : searchPage + step;
        // A newer search stops the older one: its worker sees its own state turn false and posts
        // nothing.
        if (running != null) {
            running.active = false;
        }
        final SearchState state = new SearchState();
        state.active = true;
        running = state;
        searchState.active = true;
        // Every search sees this field, so clearing searchState.active stops whatever search is
        // running.
        final SearchState shared = searchState;
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // delay is read on the worker thread when the worker starts; 0 skips the wait.
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                DocumentFileHelper found = null;
                int count = searchCore.countPages();
                // The search stops at either end of the document without wrapping around. Both
                // flags are checked on each page, so a stop takes effect between pages.
                for (int page = start; page >= 0 && page < count && shared.active && state.active; page += step) {
                    RectF[] boxes = searchCore.searchPage(page, text);
                    if (boxes != null && boxes.length > 0) {
                        found = new DocumentFileHelper(text, page, boxes);
                        break;
                    }
                }
                // A stopped search posts nothing, not even a null result.
                if (!shared.active || !state.active) {
                    return;
                }
                final DocumentFileHelper result = found;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The flags are checked again on the main thread, so a stop between the
                        // post and its run still drops the result.
                        if (shared.active && state.active) {
                            onDocumentReady(result, fromReaderView);
                        }
                    }
                });
            }
        });
        worker.start();
    }

    /** The latest search; an older one stops when a new one starts. */
    private SearchState running;

    /** Whether a search is under way. */
    public static final class SearchState {
        public volatile boolean active;
    }
}
