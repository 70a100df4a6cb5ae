package camerasize;

/**
 * A width and height in pixels: a camera preview or picture size, or the size of the part of the
 * screen that shows the preview.
 */
public final class CameraSize {
    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Width over height. */
    public final float ratio() {
        // Float division: 1920 by 1080 gives about 1.778; a zero height gives Infinity, or NaN for
        // 0 by 0.
        return (width * 1.0f) / height;
    }

    /** Width over height, as the size pickers compare it. */
    public final float aspectRatio() {
        return ratio();
    }
}
