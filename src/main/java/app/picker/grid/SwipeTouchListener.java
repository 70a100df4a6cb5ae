package app.picker.grid;

import android.view.MotionEvent;
import android.view.View;

import app.conversion.ImagePickerFragment;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

/**
 * Swipe touch listener for drag-select in image grid
 */
public final class SwipeTouchListener implements View.OnTouchListener {
    public final ImageGridAdapter host;
    public final int position;

    public SwipeTouchListener(ImageGridAdapter imageGridAdapter, Image image, int i) {
        this.host = imageGridAdapter;
        this.position = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ImageGridAdapter imageGridAdapter = this.host;
        int action = event.getAction();
        boolean handled = false;
        if (action != 0) {
            if (action != 2) {
                imageGridAdapter.selectionEnabled = false;
            } else if (!imageGridAdapter.selectionEnabled) {
                float x = event.getX();
                float y = event.getY();
                if (Math.abs(y - imageGridAdapter.thumbnailHeight) >= 5.0f || Math.abs(x - imageGridAdapter.thumbnailWidth) >= 5.0f) {
                    imageGridAdapter.selectionEnabled = true;
                    // A mostly horizontal move starts drag-select from this item
                    if (Math.abs(x - imageGridAdapter.thumbnailWidth) > Math.abs(y - imageGridAdapter.thumbnailHeight)) {
                        ImagePickerFragment callback = imageGridAdapter.callback;
                        if (callback != null) {
                            callback.startDragSelection(this.position);
                            handled = true;
                        }
                    }
                }
            }
        } else {
            imageGridAdapter.thumbnailWidth = event.getX();
            imageGridAdapter.thumbnailHeight = event.getY();
            imageGridAdapter.selectionEnabled = false;
        }
        return handled;
    }
}
