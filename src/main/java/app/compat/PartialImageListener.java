/*
 * ImageDecoder partial-image callback set by BitmapHeaderListener for each decode.
 */
package app.compat;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    public PartialImageListener() {
    }

    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        // Returning false makes the decode fail with the DecodeException.
        return false;
    }
}
