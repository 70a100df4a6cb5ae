// Stand-in for Play asset-delivery internal y0_2, which no registry serves: hands progress updates (x0_2) on to its listener.
package com.google.android.play.core.assetpacks;

public class y0_2 {
    /** The listener told each update. */
    public ProgressListener a;

    /** Told the session id, the bytes done and the pack name of an update. */
    public interface ProgressListener {
        void a(int sessionId, long bytes, String packName);
    }
}
