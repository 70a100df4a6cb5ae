package app.loader;

import java.util.ArrayList;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback;
import model.FileItem;

/**
 * A list load run on the file state's executor. Type 7 (the picker's list): the files of the home
 * list that still exist, newest first, go to the callback.
 */
public final class ListLoadTask implements Runnable {

    public final int type;
    public final AdLoadState state;
    public final OnListLoadedCallback callback;

    public ListLoadTask(int type, AdLoadState state, OnListLoadedCallback callback) {
        this.type = type;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only type 7 is handled; any other type, or a task with no callback, ends without loading
        // anything.
        if (type != 7 || callback == null) {
            return;
        }
        // The callback is called on whatever thread runs this task.
        ArrayList<FileItem> files = state.loadRecentFiles();
        state.sortFiles(files, 3);
        callback.onListLoaded(files);
    }
}
