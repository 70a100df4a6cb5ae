// Stand-in for an emoji2 internal (j_2: a font-request config), which no registry serves under this name: it holds its metadata loader; nothing in the app creates it.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class j_2 {
    /** The metadata loader of this config. */
    public b_2 a;

    /** Loader of the emoji metadata through a font request. */
    public static class b_2 {
        /** Lock guarding the loader's executor. */
        public final Object d = new Object();
        /** Executor the loading runs on. */
        public Executor f;

        /** Starts loading; the stand-in has no font to load, so the callback is told it failed. */
        public void a(e_2.g_2 callback) {
            callback.a(new RuntimeException("EmojiCompat font provider not available on this device."));
        }
    }
}
