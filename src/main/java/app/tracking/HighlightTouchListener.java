/*
 * Gives the highlight view of a pb_2 a pressed state and turns a finished touch into a click.
 * Touches do nothing unless the VeldaVex config has touchEnabled set. When it is set, a press
 * colours the view, a release restores white and forwards the click to the
 * CloseDialogClickListener, and a cancel only restores white.
 */
package app.tracking;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.pb_2;

import app.ui.dialog.CloseDialogClickListener;

public final class HighlightTouchListener implements View.OnTouchListener {
    public final VeldaVex config;
    public final CloseDialogClickListener clickListener;
    public final pb_2 view;


    public HighlightTouchListener(pb_2 adChoicesView, VeldaVex config, CloseDialogClickListener clickListener) {
        view = adChoicesView;
        this.config = config;
        this.clickListener = clickListener;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (config.touchEnabled) {
            View highlightView = view.a;
            // Highlight while pressed, reset to white when released or cancelled
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    highlightView.setBackgroundColor(-3806472);
                    break;
                case MotionEvent.ACTION_UP:
                    highlightView.setBackgroundColor(-1);
                    clickListener.onClick(v);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    highlightView.setBackgroundColor(-1);
                    break;
            }
        }
        // Returns true even when touches are disabled, so the event is always consumed and never
        // reaches other handlers.
        return true;
    }
}
