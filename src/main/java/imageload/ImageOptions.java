package imageload;

import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide request options the thumbnail lists load with.
 */
public final class ImageOptions {

    /**
     * No instances; only the static factory is used.
     */
    private ImageOptions() {
    }

    /** Fresh options each call, so a caller that adds to them changes no other load. */
    public static RequestOptions defaultOptions() {
        return new RequestOptions();
    }
}
