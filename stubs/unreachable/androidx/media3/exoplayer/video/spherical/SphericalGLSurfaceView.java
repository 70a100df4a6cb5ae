// Stand-in for androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView of media3-exoplayer, whose served version hides the members used here (private fields), so the app cannot reach them; nothing in the app creates it.
package unreachable.androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SphericalGLSurfaceView {
    /** Listeners told when the video surface goes away. */
    public final CopyOnWriteArrayList<VideoSurfaceListener> a = new CopyOnWriteArrayList<>();
    public SurfaceTexture g;
    public Surface h;
    /** The same listeners, under the names of the other build (a, g, h are this build's). */
    public final CopyOnWriteArrayList<VideoSurfaceListener> videoSurfaceListeners = a;
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public interface VideoSurfaceListener {
        /** The video surface is about to be released. */
        void b();

        /** A new video surface was made. */
        void onVideoSurfaceCreated(Surface surface);
    }
}
