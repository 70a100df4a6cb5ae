package appenders;

import app.image.io.StringDecoder;

/** Appends to a string builder: a value followed by a (hidden) suffix. */
public final class BuilderAppends {
    private BuilderAppends() {
    }

    public static StringBuilder appendValueAndSuffix(StringBuilder builder, long value, String suffix, String key) {
        // The suffix is decoded with key on every call before it is appended.
        return builder.append(value).append(StringDecoder.decode(suffix, key));
    }
}
