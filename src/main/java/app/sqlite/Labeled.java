package app.sqlite;

import query.FileImageSink;

/**
 * A value with a display label that can bind itself to a FileImageSink.
 */
public interface Labeled {
    String getLabel();
    void bind(FileImageSink sink);
}
