// Stand-in for Play asset-delivery internal i0, which no registry serves: one asset-pack session (its version and its state).
package com.google.android.play.core.assetpacks;

public class i0 {
    /** The pack's version. */
    public int a;
    /** The pack's state. */
    public h0_2 c;
}
