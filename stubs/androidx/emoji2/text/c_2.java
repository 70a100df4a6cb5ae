// Stand-in for an emoji2 internal (c_2: the default font-provider config factory), which no registry serves under this name: the stand-in finds no font provider.
package androidx.emoji2.text;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    /** The font-provider config for this device, or null when none is available (always, in the stand-in). */
    public static j_2 a(Context context) {
        return null;
    }
}
