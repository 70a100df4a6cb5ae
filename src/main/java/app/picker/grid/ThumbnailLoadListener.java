package app.picker.grid;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

public final class ThumbnailLoadListener implements RequestListener<Drawable> {
    private final ImageGridAdapter.ImageViewHolder holder;
    private final Image image;

    public ThumbnailLoadListener(ImageGridAdapter.ImageViewHolder holder, Image image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.holder.loadingBar.setVisibility(View.GONE);
        this.holder.unavailableIcon.setVisibility(View.GONE);
        this.image.setLoadFailed(true);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.loadingBar.setVisibility(View.GONE);
        this.image.setLoadFailed(false);
        return false;
    }
}
