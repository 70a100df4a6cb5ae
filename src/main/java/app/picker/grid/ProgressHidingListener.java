package app.picker.grid;

import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.GlideException;

import app.image.listener.LoadListener;

/**
 * Hides the progress spinner when the load finishes, whether it succeeds or fails.
 */
public final class ProgressHidingListener implements LoadListener<Drawable> {
    public final ProgressBar progressBar;

    public ProgressHidingListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onLoadFailed(GlideException e) {
        // 8 is View.GONE. Returning false lets the load's own failure handling still run.
        this.progressBar.setVisibility(8);
        return false;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Drawable drawable = (Drawable) obj;
        this.progressBar.setVisibility(8);
    }
}
