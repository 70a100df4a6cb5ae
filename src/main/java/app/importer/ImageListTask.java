package app.importer;

import app.picker.grid.ImageListAdapter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ImageTimeComparator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Puts the import screen's images back into its list after the sort order changed: sorted by the
 * activity's sort config (mode 4 keeps the order as it is), with the footer after them.
 */
public final class ImageListTask implements Runnable {
    public final ImportImageActivity activity;
    public final ArrayList<Image> images;
    public final int kind;

    public ImageListTask(ImportImageActivity activity, ArrayList<Image> images, int kind) {
        this.activity = activity;
        this.images = images;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The caller's list is sorted in place, so the caller sees the new order too.
        if (activity.sortConfig.mode != 4) {
            Collections.sort(images, new ImageTimeComparator(activity.sortConfig));
        }
        ImageListAdapter listAdapter = activity.adapter;
        // The adapter's list is replaced as a whole, not merged.
        listAdapter.images.clear();
        listAdapter.images.addAll(images);
        // The footer goes in after the images, so it always stays last.
        listAdapter.addFooter();
        // A full redraw, since every position may have changed.
        listAdapter.notifyDataSetChanged();
    }
}
