package builder;

import app.image.io.StringDecoder;

/** Ends a name being built with a (hidden) suffix and hands back the whole name. */
public final class SuffixBuilder {
    private SuffixBuilder() {
    }

    public static String appendAndBuild(String suffix, String key, StringBuilder builder) {
        // Decodes suffix with key; the caller's builder is changed in place.
        builder.append(StringDecoder.decode(suffix, key));
        return builder.toString();
    }
}
