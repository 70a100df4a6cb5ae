/*
 * Helpers for animated drawables, the window cutout mode and checking an ImageDecoder source's
 * type.
 */
package app.compat;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.view.WindowManager;

public final class ImageCompat {
    public static void disableRepeat(AnimatedImageDrawable animatedImageDrawable) {
        // A repeat count of 0 plays the animation once without looping.
        animatedImageDrawable.setRepeatCount(0);
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // Mode 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    // Fails with a ClassCastException if obj is not an ImageDecoder.Source
    public static void castToImageSource(Object obj) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }
}
