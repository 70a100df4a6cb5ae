/*
 * Glide ResourceDecoder that turns an ImageDecoder.Source into a BitmapResource. It reads the
 * format, downsample strategy, hardware flag and color space from Options and hands them to a
 * BitmapHeaderListener. ImageDecoder.decodeBitmap calls that listener when it reaches the header.
 * The concrete subclass must be a SourceBitmapDecoder, whose bitmap pool receives the result.
 */
package app.compat;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import bitmap.SourceBitmapDecoder;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public abstract class BitmapImageDecoder<T> implements ResourceDecoder {
    /**
     * Process-wide hardware-bitmap state, read by BitmapHeaderListener to choose between hardware
     * and software allocation.
     */
    public final HardwareConfigState pool = HardwareConfigState.getInstance();

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        // The untyped entry point casts the source, so a non-Source model fails here with a
        // ClassCastException.
        return decode((ImageDecoder.Source) source, width, height, options);
    }

    @Override
    public final boolean handles(Object source, Options options) {
        // Throws if the model is not an ImageDecoder.Source
        ImageCompat.castToImageSource(source);
        return true;
    }

    public final BitmapResource decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        DecodeFormat decodeFormat = options.get(Downsampler.DECODE_FORMAT);
        DownsampleStrategy downsampleStrategy = options.get(DownsampleStrategy.OPTION);
        Option<Boolean> hardwareConfigOption = Downsampler.ALLOW_HARDWARE_CONFIG;
        // A missing ALLOW_HARDWARE_CONFIG option counts as false.
        boolean isHardwareConfigAllowed = options.get(hardwareConfigOption) != null && options.get(hardwareConfigOption).booleanValue();
        PreferredColorSpace preferredColorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
        BitmapHeaderListener listener = new BitmapHeaderListener(this, width, height, isHardwareConfigAllowed, decodeFormat, downsampleStrategy, preferredColorSpace);
        // This cast runs before decoding, so a subclass that is not a SourceBitmapDecoder fails
        // before any work is done.
        SourceBitmapDecoder bitmapDecoder = (SourceBitmapDecoder) this;
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, listener);
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            bitmap.getWidth();
            bitmap.getHeight();
        }
        // The BitmapResource is tied to the subclass's bitmap pool, which is where the bitmap goes
        // when the resource is recycled.
        return new BitmapResource(bitmap, bitmapDecoder.bitmapPool);
    }
}
