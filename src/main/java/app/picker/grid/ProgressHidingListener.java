/*
 * Hides a loading spinner once a Glide load ends, whether it succeeded or failed.
 */
package app.picker.grid;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ProgressHidingListener implements RequestListener<Drawable> {
    public final ProgressBar progressBar;

    public ProgressHidingListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide carry on with its own failure handling on the target, such as
        // an error drawable.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide still place the drawable into the target.
        return false;
    }
}
