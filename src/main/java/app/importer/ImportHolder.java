package app.importer;

import java.util.ArrayList;
import java.util.Collections;

import app.picker.grid.ImageListAdapter;
import app.preview.DispatchRunnable;
import app.preview.PreviewDispatchRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PageEventListener;

/**
 * Drag handling of the image grid of ImportImageActivity (through SwipeActionCallback): a dragged
 * image moves through the list step by step; when it is let go the grid is redrawn so the page
 * numbers follow the new order (DispatchRunnable action 11). A drag start puts the grid into
 * selection mode with the dragged image selected (PreviewDispatchRunnable action 2).
 */
public final class ImportHolder implements PageEventListener {
    public final ImportImageActivity activity;

    public ImportHolder(ImportImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Posted to the grid, so it runs on the main thread after the current event.
        this.activity.recyclerView.post(new PreviewDispatchRunnable(this, position, 2));
    }

    @Override
    public final void onPageRangeChanged(int fromPosition, int toPosition) {
        ImageListAdapter adapter = this.activity.adapter;
        // The "add image" tile (view type 2) stays at the end of the grid.
        if (adapter.getItemViewType(fromPosition) == 2 || adapter.getItemViewType(toPosition) == 2) {
            return;
        }
        ArrayList<Image> items = adapter.images;
        if (fromPosition < toPosition) {
            // Adjacent swaps shift the items in between by one. For example, 1→3 on [A,B,C,D]
            // gives [A,C,D,B].
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // This matches the single-item move the swaps produced, so the grid animates it without a
        // full redraw.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onPageReset() {
        // Posted so the redraw comes after the drag has settled.
        this.activity.recyclerView.post(new DispatchRunnable(this, 11));
    }
}
