package app.dispatch4;

import app.image.io.StringDecoder;

/** String building helpers of the toString() methods. */
public final class Dispatcher {

    private Dispatcher() {
    }

    /** The value times the scale, rounded to the nearest int. */
    public static int scaleRound(float value, float scale) {
        return Math.round(value * scale);
    }

    /** Appends the value, then the label of the next field. */
    public static void appendWithLabel(StringBuilder builder, long value, String label, String key) {
        builder.append(value);
        builder.append(StringDecoder.decode(label, key));
    }
}
