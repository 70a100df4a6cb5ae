package imageload;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Told how an image load ended: failed (with Glide's error) or ready (with the loaded resource).
 * onLoadFailed answers true when it has handled the failure itself.
 */
public interface RequestListener<R> {

    /**
     * Returning false leaves the failure for the caller to handle.
     */
    boolean onLoadFailed(GlideException e);

    void onResourceReady(R resource);
}
