package app.picker.grid;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.play.core.assetpacks.g0_2;

import app.analytics.AnalyticsEvents;
import app.dispatch.ErrorNotifier;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ImageLoadFailureHandler implements RequestListener<Drawable> {
    public final ImageGridAdapter2.ImageViewHolder holder;
    public final Image image;
    public final ImageGridAdapter2 adapter;

    public ImageLoadFailureHandler(ImageGridAdapter2 adapter, Image image, int position,
                           ImageGridAdapter2.ImageViewHolder holder) {
        this.adapter = adapter;
        this.image = image;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        StringDecoder.decode("", "");
        // Empty block: only acquires and releases the lock
        synchronized (SyncLock.class) {}
        FragmentActivity activity = this.adapter.activity;
        if (activity == null || !kotlinx.coroutines.B_2.r(activity)) {
            return true;
        }
        if (this.adapter.callback != null) {
            int pos = this.adapter.items.indexOf(this.image);
            if (pos >= 0 && pos < this.adapter.items.size()) {
                this.adapter.items.remove(this.image);
                this.adapter.notifyDataSetChanged();
            }
            ((ImageGridAdapter2.ImageClickCallback) this.adapter.callback).onImagesSelected(this.image,
                    this.adapter.items.size(), this.adapter.items);
            this.holder.thumbnail.post(new ErrorNotifier(13, this, this.holder));
            if (g0_2.y(this.adapter.activity)) {
                AnalyticsEvents.logFailureEvent(this.adapter.activity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                Context ctx = this.adapter.activity;
                MessageUtils.postToast(ctx, ctx.getString(R.string.image_failed_menu));
            } else {
                AnalyticsEvents.logFailureEvent(this.adapter.activity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                Context ctx = this.adapter.activity;
                MessageUtils.postToast(ctx, ctx.getString(R.string.image_load_error_msg));
            }
        }
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
