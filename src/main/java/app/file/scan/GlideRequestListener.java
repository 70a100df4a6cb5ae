package app.file.scan;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import imageload.RequestListener;

public final class GlideRequestListener implements RequestListener<Drawable> {
    public final ImageLoadListener task;
    public boolean done;

    public GlideRequestListener(ImageLoadListener task) {
        super();
        this.task = task;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception) {
        if(!done) {
            done = true;
            ImageLoadListener task = this.task;
            if(task != null)
                task.invoke();
        }
        return false;
    }

    @Override
    public final void onResourceReady(Drawable drawable) {
        if(!done) {
            done = true;
            ImageLoadListener task = this.task;
            if(task != null)
                task.invoke();
        }
    }
}
