// Stand-in for Play asset-delivery internal I_2, which no registry serves: the state of one asset pack.
package com.google.android.play.core.assetpacks;

public class I_2 {
    /** The size of the pack in bytes. */
    public long e;
}
