package app.picker.grid;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;

/**
 * The check box of one image of ImageListAdapter: a tap toggles that image's selection the same
 * way as a tap on the image in selection mode (ImportImageActivity.onImageClicked).
 */
public final class ImageCheckClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final ImageListAdapter.ImageViewHolder holder;
    public final Image image;
    public final int position;

    public ImageCheckClickListener(ImageListAdapter adapter, ImageListAdapter.ImageViewHolder holder, Image image, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.image = image;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Read on each tap, so a callback set after this listener was made is still used; with
        // none the tap does nothing.
        ImportImageActivity callback = this.adapter.selectionCallback;
        if (callback != null) {
            // position is the one fixed at bind; it is not read again on tap.
            callback.onImageClicked(this.image, this.position, true);
        }
    }
}
