package app.bitmap.ext;

/**
 * The base of the extended callbacks; it declares nothing, its implementers bring their own methods.
 */
public interface BaseCallback {
}
