package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.util.Log;

/** The app's debug log: messages go to logcat under one tag; the bare calls mark a point passed. */
public final class LogUtil {

    private static final String TAG = "PdfEditor";

    private LogUtil() {
    }

    public static void debug() {
        Log.d(TAG, trace());
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error() {
        Log.e(TAG, trace());
    }

    /** Where the caller stands: class, method and line of the code that called the logger. */
    private static String trace() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StackTraceElement caller = stack.length > 2 ? stack[2] : stack[stack.length - 1];
        return caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber();
    }
}
