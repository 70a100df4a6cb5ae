/*
 * A value with a text label that can be bound to an EncodedImageSink.
 */
package app.sqlite;

import com.facebook.spectrum.EncodedImageSink;

public interface Labeled {
    String getLabel();
    void bind(EncodedImageSink sink);
}
