package lib.pdfeditor.view;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import app.annotation.Placement;
import cache.PageCache;

/**
 * The reader's pages: one {@link PDFPageView} per page of the core, and the page sizes
 * ({@link #getRepository()}) that the reader lays the pages out by.
 */
public class PDFPageAdapter extends BaseAdapter {
    public final Context context;
    public final Object owner;
    public MuPDFCore core;
    public final PdfBuildManager repository = new PdfBuildManager();
    public final List<PDFPageView> createdViews = new ArrayList<>();
    public int currentPage;

    public PDFPageAdapter(Context context, Object owner, MuPDFCore core) {
        this.context = context;
        this.owner = owner;
        this.core = core;
    }

    public PdfBuildManager getRepository() {
        return repository;
    }

    @Override
    public int getCount() {
        return core == null ? 0 : core.countPages();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PDFPageView pageView;
        if (convertView instanceof PDFPageView) {
            pageView = (PDFPageView) convertView;
            // A recycled view may still hold an earlier core; it is switched so it does not draw
            // the old document.
            if (pageView.core != core) {
                pageView.setNewCore(core);
            }
        } else {
            pageView = new PDFPageView(context, core);
            // Only newly made views are added, so each view is listed once; setNewCore and
            // releaseBitmaps reach pages only through this list.
            createdViews.add(pageView);
        }
        pageView.setPage(position, pageSize(position));
        return pageView;
    }

    /** The page's size in points, asked of the core once and kept in the repository. */
    public PointF pageSize(int page) {
        synchronized (repository) {
            Placement placement = repository.placements.get(page);
            // A stored size of zero or less counts as unknown, and the core is asked again.
            if (placement != null && placement.x > 0 && placement.y > 0) {
                return new PointF(placement.x, placement.y);
            }
        }
        // The core is asked outside the lock, so two threads missing at once may both read and
        // store the same size.
        PointF size = core.getPageSize(page);
        repository.putPageSize(page, size);
        return size;
    }

    /**
     * With at most max pages, reads every page's size in the background (so that the reader can
     * place all pages at once) and then runs done on the UI thread.
     */
    public void loadAllPageSizeIfNeed(final int max, final Runnable done) {
        final int count = getCount();
        // With no pages or more than max, nothing is loaded and done never runs.
        if (count == 0 || count > max) {
            return;
        }
        // The core at the start is kept, so done is skipped if setNewCore swaps the core before
        // the task ends.
        final MuPDFCore c = core;
        new CancellableTask<Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void unused) {
                for (int i = 0; i < count; i++) {
                    boolean known;
                    synchronized (repository) {
                        // The lock is held only for the lookup, never while the core reads a size.
                        known = repository.placements.get(i) != null;
                    }
                    if (!known) {
                        repository.putPageSize(i, c.getPageSize(i));
                    }
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (done != null && c == core) {
                    done.run();
                }
            }
        }.execute(null);
    }

    /** The reader moved to that page. */
    public void onMoveToChild(int index) {
        currentPage = index;
    }

    /** The document was opened again: sizes are read again and pages draw from the new core. */
    public void setNewCore(MuPDFCore core) {
        this.core = core;
        // Sizes and cached drawings of the old document are dropped before the pages switch cores.
        repository.clear();
        PageCache.clearAll();
        for (PDFPageView view : createdViews) {
            view.setNewCore(core);
        }
    }

    /** Lets go of the drawings of every page made by this adapter. */
    public void releaseBitmaps() {
        for (PDFPageView view : createdViews) {
            view.recycle();
        }
        PageCache.clearAll();
    }
}
