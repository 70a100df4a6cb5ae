package tasks;

import android.view.View;

import app.event.MultiSelectEvent;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import state.AppState;

/**
 * Run off the main thread when a file list enters or leaves multi-select: on the main thread the
 * home screen's title bar turns into the select bar with the number of selected files (delete
 * shown once one is selected), or back into the normal title.
 */
public final class MultiSelectTask implements Runnable {

    public final MainActivity activity;
    public final MultiSelectEvent event;

    public MultiSelectTask(MainActivity activity, MultiSelectEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        // Views may only be touched on the main thread, so the work is posted there, and the
        // finishing check runs there too.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                // Leaving resets the title only while the screen is in select mode, so a second
                // leave event does nothing.
                if (!event.selecting) {
                    if (activity.mainMode == MainActivity.MODE_SELECT) {
                        activity.showNormalTitle();
                    }
                    return;
                }
                activity.mainMode = MainActivity.MODE_SELECT;
                activity.deleteMenu.setVisibility(View.VISIBLE);
                activity.pdfMenu.setVisibility(View.GONE);
                activity.selectTitleBar.setVisibility(View.VISIBLE);
                activity.titleName.setVisibility(View.GONE);
                // Layout type 0 hides the second select button; any other layout hides the
                // navigation bar instead.
                if (AppState.getInstance().layoutType == 0) {
                    activity.selectImageButton2.setVisibility(View.GONE);
                } else {
                    activity.navigationBar.setVisibility(View.GONE);
                }
                activity.selectCountText.setText(String.valueOf(event.count));
                // Delete shows only for a count above zero.
                activity.deleteIcon.setVisibility(event.count > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
