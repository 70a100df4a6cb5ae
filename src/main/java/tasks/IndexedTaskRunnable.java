/*
 * Filters a snapshot of the shared file list down to ready items, sorts them with sortFiles(...,
 * 3) and passes the result to the callback; any index other than 8 does nothing.
 */
package tasks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback;
import model.FileItem;

/**
 * A list load run off the main thread; index picks which list. 8: the files whose details were read,
 * newest first, for the tools list.
 */
public final class IndexedTaskRunnable implements Runnable {

    public final int index;
    public final AdLoadState state;
    public final OnListLoadedCallback callback;

    public IndexedTaskRunnable(int index, AdLoadState state, OnListLoadedCallback callback) {
        this.index = index;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (index == 8 && callback != null) {
            try {
                ArrayList<FileItem> ready = new ArrayList<>();
                // Walks a copy, so later changes to state.items do not disturb this loop.
                for (FileItem item : new ArrayList<>(state.items)) {
                    if (item.isReady()) {
                        ready.add(item);
                    }
                }
                state.sortFiles(ready, 3);
                callback.onListLoaded(ready);
            } catch (Throwable th) {
                FirebaseCrashlytics.getInstance().recordException(th);
                th.printStackTrace();
            }
        }
    }
}
