// Stand-in for Play asset-delivery internal F0_2, which no registry serves: hands session events (E0_2) on to its listener.
package com.google.android.play.core.assetpacks;

public class F0_2 {
    /** The listener told each event. */
    public y0_2.ProgressListener a;
}
