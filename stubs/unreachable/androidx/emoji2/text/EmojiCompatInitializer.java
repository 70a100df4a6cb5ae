// Stand-in for androidx.emoji2.text.EmojiCompatInitializer's BackgroundDefaultLoader (b_2) of emoji2, which is package-private in the served jar, so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.emoji2.text;

import android.content.Context;

public final class EmojiCompatInitializer {
    private EmojiCompatInitializer() {
    }

    /** The loader that builds the default emoji config in the background for a context. */
    public static final class b_2 {
        public Context a;
    }
}
