/*
 * Configures each ImageDecoder decode once the image header is known. BitmapImageDecoder builds
 * one listener per decode with the request's size and Glide options. It reads the shared
 * HardwareConfigState from that decoder to pick the pixel allocator. It then sets the memory
 * policy, the target size and the target color space, all before any pixels are allocated.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class BitmapHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final BitmapImageDecoder decoder;
    public final boolean isHardwareConfigAllowed;
    public final DecodeFormat decodeFormat;
    public final PreferredColorSpace preferredColorSpace;
    public final DownsampleStrategy downsampleStrategy;
    public final int requestedWidth;
    public final int requestedHeight;

    public BitmapHeaderListener(BitmapImageDecoder bitmapImageDecoder, int requestedWidth, int requestedHeight, boolean isHardwareConfigAllowed, DecodeFormat decodeFormat, DownsampleStrategy downsampleStrategy, PreferredColorSpace preferredColorSpace) {
        this.decoder = bitmapImageDecoder;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.isHardwareConfigAllowed = isHardwareConfigAllowed;
        this.decodeFormat = decodeFormat;
        this.downsampleStrategy = downsampleStrategy;
        this.preferredColorSpace = preferredColorSpace;
    }

    @SuppressLint({"Override"})
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        // The requested size and the hardware flag decide the allocator; the final false is passed
        // as the fourth argument to HardwareConfigState.
        if (this.decoder.pool.isHardwareConfigAllowed(this.requestedWidth, this.requestedHeight, this.isHardwareConfigAllowed, false)) {
            CutoutHelperApi28.setHardwareAllocator(imageDecoder);
        } else {
            CutoutHelperApi28.setSoftwareAllocator(imageDecoder);
        }
        // Only PREFER_RGB_565 requests get memory-size policy 0, ImageDecoder's low-RAM policy;
        // other formats keep the decoder's default policy.
        if (this.decodeFormat == DecodeFormat.PREFER_RGB_565) {
            DisplayCutoutCompat.setDefaultMemoryPolicy(imageDecoder);
        }
        // The listener returns false, so a truncated or corrupt source makes decodeBitmap throw
        // instead of returning a partly filled bitmap.
        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        Size size = imageInfo.getSize();
        // Integer.MIN_VALUE as a requested dimension means use the source's own dimension in that
        // direction.
        int width = this.requestedWidth == Integer.MIN_VALUE ? size.getWidth() : this.requestedWidth;
        int height = this.requestedHeight == Integer.MIN_VALUE ? size.getHeight() : this.requestedHeight;
        // The strategy's factor is applied to both axes and rounded; a 4000x3000 source with a
        // factor of 0.25 gives a 1000x750 target.
        float scale = this.downsampleStrategy.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
        int targetWidth = Math.round(size.getWidth() * scale);
        int targetHeight = Math.round(scale * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            width = size.getWidth();
            height = size.getHeight();
        }
        imageDecoder.setTargetSize(targetWidth, targetHeight);
        // On API 28 and up, Display P3 is chosen only if requested and the source is wide gamut;
        // otherwise sRGB. On API 26 and 27 the target is always sRGB, and below 26 the color space
        // is left unset.
        if (Build.VERSION.SDK_INT >= 28) {
            imageDecoder.setTargetColorSpace(ColorSpace.get((this.preferredColorSpace == PreferredColorSpace.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut()) ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
        } else if (Build.VERSION.SDK_INT < 26) {
        } else {
            imageDecoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        }
    }
}
