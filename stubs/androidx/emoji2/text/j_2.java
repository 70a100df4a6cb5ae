// Stand-in for an emoji2 internal (j_2: a font-request config), which no registry serves under this name: it holds its metadata loader; nothing in the app creates it.
package androidx.emoji2.text;

import android.content.Context;

import fontprovider.FontResult;

import java.util.concurrent.Executor;

public class j_2 {
    /** The metadata loader of this config. */
    public b_2 a;

    /** Helper that asks the font provider for fonts. */
    public static class a_2 {
    }

    /** Loader of the emoji metadata through a font request. */
    public static class b_2 {
        /** Lock guarding the loader's executor. */
        public final Object d = new Object();
        /** Executor the loading runs on. */
        public Executor f;
        /** The context the fonts are asked for in. */
        public Context a;
        /** Helper that asks the font provider. */
        public a_2 c;
        /** Callback of the running load; null when none runs. */
        public e_2.g_2 h_3;

        /** Asks the font provider for the emoji font: the stand-in has no provider, so nothing is found (code 1). */
        public FontResult d() {
            FontResult result = new FontResult();
            result.resultCode = 1;
            return result;
        }

        /** Ends the load: the callback is let go. */
        public void b() {
            synchronized (d) {
                h_3 = null;
            }
        }

        /** Starts loading; the stand-in has no font to load, so the callback is told it failed. */
        public void a(e_2.g_2 callback) {
            callback.a(new RuntimeException("EmojiCompat font provider not available on this device."));
        }
    }
}
