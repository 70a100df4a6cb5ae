package app.ads.load;

import java.util.ArrayList;
import java.util.Collections;

import app.conversion.HomeFragment;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.SortKeyComparator;
import model.FileItem;

/** Kind 6: hands the home fragment a copy of the scanned home list in its sort (ties newest first), off the main thread. */
public final class AdLoadTask implements Runnable {
    public final int kind;
    public final AdLoadState state;
    public final HomeFragment fragment;

    public AdLoadTask(int kind, AdLoadState state, HomeFragment fragment) {
        this.kind = kind;
        this.state = state;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ArrayList<FileItem> list;
        // Copied under the state's lock, so the scan can keep changing items while this copy is
        // sorted.
        synchronized (state) {
            list = new ArrayList<>(state.items);
        }
        // Sorted by key 3 first, then by the fragment's sorter. Collections.sort is stable, so
        // items with equal keys keep the first order.
        state.sortFiles(list, 3);
        Collections.sort(list, new SortKeyComparator(fragment.sorter));
        fragment.onListLoaded(list);
    }
}
