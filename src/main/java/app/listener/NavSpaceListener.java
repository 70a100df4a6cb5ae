package app.listener;

import java.util.ArrayList;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import model.FileItem;

/**
 * Takes the files of a storage scan started by a TabFileFragment; mode 0: the scan after the
 * storage permission changed, mode 1: the scan of a pull-to-refresh, whose spinner stops.
 * Either way the fragment's list gets the files.
 */
public final class NavSpaceListener implements OnListLoadedCallback {
    public final TabFileFragment fragment;
    public final int mode;

    public NavSpaceListener(TabFileFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onListLoaded(ArrayList<FileItem> list) {
        // Only the pull-to-refresh scan has a spinner to stop.
        if (mode == 1) {
            // The spinner is stopped on the UI thread, while the list is handed over on the
            // calling thread.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.refreshLayout.finishRefresh();
                }
            });
        }
        // Runs in every mode, and may run before the spinner has stopped.
        fragment.onListLoaded(list);
    }
}
