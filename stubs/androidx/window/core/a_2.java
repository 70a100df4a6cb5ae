// Stand-in for androidx.window.core a_2, which no registry serves: the thread-pool sizing FasterFileUtil asks for.
package androidx.window.core;

import android.content.Context;

public final class a_2 {
    /** Nothing to prepare here. */
    public static void D() {
    }

    /** Core and maximum pool sizes for a file scan: the device's processor count (at least 2). */
    public static int[] P(Context context) {
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        return new int[]{cores, cores};
    }
}
