package app.detect;

import android.content.Context;

import com.lib.detect.edge.MNNDetectEdgeNativeHelper;

/** One session of the native document-edge detector, opened for a context and released by its owner. */
public final class EdgeDetectSession {
    public final long handle;

    public EdgeDetectSession(Context context) {
        this.handle = MNNDetectEdgeNativeHelper.createSession(context.getApplicationContext());
    }
}
