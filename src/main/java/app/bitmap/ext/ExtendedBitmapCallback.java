package app.bitmap.ext;

/**
 * Declares nothing beyond BaseCallback; implementers provide only its methods.
 */
public interface ExtendedBitmapCallback extends BaseCallback {
    // No additional methods
}
