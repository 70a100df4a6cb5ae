/*
 * Closes a `FolderPopupWindow` when a finger is lifted above the top edge of its list.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final FolderPopupWindow dialog;

    public OutsideTouchListener(FolderPopupWindow batchRenamePanel) {
        this.dialog = batchRenamePanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int topY = this.dialog.listView.getTop();
        // `getY()` is relative to the view receiving the touch, and `getTop()` is relative to the
        // list's parent. The comparison matches only when both share that coordinate origin.
        int touchY = (int) motionEvent.getY();

        boolean isActionUp = motionEvent.getAction() == MotionEvent.ACTION_UP;

        // A touch lifted at y=80 with the list's top at 200 dismisses the popup; a touch lifted at
        // 250 does not.
        if (isActionUp && touchY < topY) {
            this.dialog.dismiss();
        }

        // Every touch is consumed, whether or not it dismissed the popup, so touches never reach
        // views beneath.
        return true;
    }
}
