// Stand-in for Play asset-delivery internal x0_2, which no registry serves: one progress update of a pack download (session id, pack name, bytes).
package com.google.android.play.core.assetpacks;

public class x0_2 {
    /** The pack's name. */
    public String b;
    /** The download session id. */
    public int c;
    /** The bytes done. */
    public long d;
}
