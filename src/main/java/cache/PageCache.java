package cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The last drawings of the reader's pages, by page number, so that a page view bound again to a
 * page shows it at once while its new drawing is made. Holds at most a few screens' worth.
 */
public final class PageCache {
    /**
     * The limit counts bytes (48 MiB) because sizeOf weighs each bitmap by its byte count.
     */
    private static final LruCache<Integer, Bitmap> pages = new LruCache<Integer, Bitmap>(48 * 1024 * 1024) {
        @Override
        protected int sizeOf(Integer key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private PageCache() {
    }

    public static void put(int page, Bitmap bitmap) {
        // LruCache throws on null values, so a null drawing is dropped instead.
        if (bitmap != null) {
            pages.put(page, bitmap);
        }
    }

    public static Bitmap get(int page) {
        return pages.get(page);
    }

    public static void clearAll() {
        pages.evictAll();
    }
}
