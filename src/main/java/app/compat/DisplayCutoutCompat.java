/*
 * Wrappers for an ImageDecoder memory policy, a cutout's bottom safe inset and building
 * PrecomputedText parameters.
 */
package app.compat;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public static void setDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        // Called by BitmapHeaderListener for PREFER_RGB_565 requests.
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void getSafeBottomInset(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
