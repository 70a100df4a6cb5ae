package app.file.scan;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.picker.grid.SelectedFilesAdapter;

public final class TouchHandler
        implements View.OnTouchListener {

    public final int kind;
    public final Object target;
    public final Object data;

    public TouchHandler(final int kind,
                        final Object target, final Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final Object obj = data;
        final Object target = this.target;
        switch (kind) {
            case 0:
                final View imgLoading = (View) target;
                imgLoading.setVisibility(View.GONE);
                ((ViewGroup) obj).removeView(imgLoading);
                return false;
            default:
                final int actionMasked = motionEvent.getActionMasked();
                SelectedFilesAdapter adapter = (SelectedFilesAdapter) target;

                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    ItemTouchHelper touchHelper = adapter.touchHelper;
                    if (touchHelper != null) {
                        // Begins dragging only when the callback allows it and the holder belongs to the attached list.
                        touchHelper.startDrag((SelectedFilesAdapter.SelectedFileViewHolder) obj);
                    }
                } else if (adapter.touchHelper == null) {
                    if (actionMasked == MotionEvent.ACTION_UP) {
                        view.performClick();
                    }
                    return true;
                }
                return false;
        }
    }
}
