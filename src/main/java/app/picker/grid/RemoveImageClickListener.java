package app.picker.grid;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

public final class RemoveImageClickListener implements View.OnClickListener {
    public final Image image;
    public final ImageGridAdapter2 adapter;

    public RemoveImageClickListener(ImageGridAdapter2 adapter, Image image, int position) {
        this.adapter = adapter;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.callback != null) {
            int pos = this.adapter.items.indexOf(this.image);
            if (pos >= 0 && pos < this.adapter.items.size()) {
                this.adapter.items.remove(this.image);
                this.adapter.notifyDataSetChanged();
            }
            ((ImageGridAdapter2.ImageClickCallback) this.adapter.callback).onImagesSelected(this.image,
                    this.adapter.items.size(), this.adapter.items);
        }
    }
}
