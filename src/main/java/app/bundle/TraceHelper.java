package app.bundle;

import android.os.Build;

import androidx.core.os.TraceCompat;

/** Marks sections of work in the platform's system trace. */
public final class TraceHelper {
    /** The platform level the trace calls run on. */
    public static final int traceId = Build.VERSION.SDK_INT;

    private TraceHelper() {
    }

    /** One traced section: begin opens it, end closes the last one opened on this thread. */
    public static final class Section {
        private Section() {
        }

        public static void begin(String name) {
            // Every begin needs an end on the same thread; sections nest, so end closes the
            // innermost one.
            TraceCompat.beginSection(name);
        }

        public static void end() {
            TraceCompat.endSection();
        }
    }
}
