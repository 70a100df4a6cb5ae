package app.dispatch;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Small list, array and text helpers, and the debug log that goes with them. */
public final class ListUtils {

    private static final String TAG = "ListUtils";

    private ListUtils() {
    }

    /** The item n places from the end (1 = the last one). */
    public static Object getFromEnd(List<?> list, int n) {
        // n must lie between 1 and size, or this throws IndexOutOfBoundsException. Example: size 5
        // and n 1 give index 4.
        return list.get(list.size() - n);
    }

    /** Whether value is one of items. */
    public static boolean contains(Object value, Object[] items) {
        for (Object item : items) {
            // Compares with equals, and null matches only null. A null items array throws.
            if (item == null ? value == null : item.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static List<Float> toFloatList(float[] values) {
        ArrayList<Float> list = new ArrayList<>(values.length);
        for (float value : values) {
            // Each float is boxed. The list is mutable and starts sized to the array.
            list.add(value);
        }
        return list;
    }

    /** builder + first + second, as a string. */
    public static String joinWith(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** builder + text + end, as a string. */
    public static String appendAndBuild(StringBuilder builder, String text, char end) {
        builder.append(text);
        builder.append(end);
        return builder.toString();
    }

    /** builder + number + end, as a string. */
    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static void log(String message) {
        // String.valueOf turns a null message into "null", because Log.d needs text.
        Log.d(TAG, String.valueOf(message));
    }

    public static void debugLog(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(Throwable error) {
        // The throwable is used both as the message text and as the attached stack trace.
        Log.e(TAG, String.valueOf(error), error);
    }
}
