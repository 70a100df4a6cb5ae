package task;

import android.view.View;

import app.event.MultiSelectEvent;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.test_group.reader_b.AllPDFActivity;

/**
 * Run off the main thread when a file list enters or leaves multi-select (kind 1: the all-files
 * screen): on the main thread its title bar turns into the select bar with the number of selected
 * files (delete shown once one is selected), or back into the normal title.
 */
public final class MultiSelectTask implements Runnable {

    public final int kind;
    public final Object host;
    public final MultiSelectEvent event;

    public MultiSelectTask(int kind, Object host, MultiSelectEvent event) {
        this.kind = kind;
        this.host = host;
        this.event = event;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        // The host is cast for kind 1 only. Other kinds return before this point.
        AllPDFActivity activity = (AllPDFActivity) host;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity may have closed before the posted block runs.
                if (activity.isFinishing()) {
                    return;
                }
                if (!event.selecting) {
                    // mode 0 is select mode, so exitSelectMode runs only when select mode is on.
                    if (activity.mode == 0) {
                        activity.exitSelectMode();
                    }
                    return;
                }
                if (activity.mode != 0) {
                    activity.enterSelectMode();
                }
                // The title shows the count alone, e.g. "3" for three selected files.
                activity.titleText.setText(String.valueOf(event.count));
                activity.deleteIcon.setVisibility(event.count > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
