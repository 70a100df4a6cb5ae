package textutil;

import app.image.io.StringDecoder;

/** Appends a running index and then a (hidden) suffix to a name being built. */
public final class IndexAppender {
    private IndexAppender() {
    }

    public static void appendIndexWithSuffix(int index, String suffix, String key, StringBuilder builder) {
        // The index goes in as decimal digits, before the decoded suffix.
        builder.append(index);
        builder.append(StringDecoder.decode(suffix, key));
    }
}
