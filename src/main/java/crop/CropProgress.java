package crop;

import android.content.Context;

/**
 * Progress (0 to 100) of the crop that handed the home screen its result (share type 10); the home
 * screen sets it half way and CropDoneTask completes it.
 */
public final class CropProgress {

    private static CropProgress instance;

    public float progress;

    private CropProgress() {
    }

    /**
     * context is not used.
     */
    public static synchronized CropProgress getInstance(Context context) {
        if (instance == null) {
            instance = new CropProgress();
        }
        return instance;
    }

    public void setProgress(float progress) {
        // Clamped to 0..100: for example 120 becomes 100, and -5 becomes 0.
        this.progress = Math.max(0F, Math.min(100F, progress));
    }
}
