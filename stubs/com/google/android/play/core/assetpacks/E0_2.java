// Stand-in for Play asset-delivery internal E0_2, which no registry serves: one state event of a pack session (session id, pack name, bytes).
package com.google.android.play.core.assetpacks;

public class E0_2 {
    /** The pack's name. */
    public String b;
    /** The download session id. */
    public int d;
    /** The bytes done. */
    public long e;
}
