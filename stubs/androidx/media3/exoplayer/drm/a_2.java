// Stand-in for a media3 internal (drm.a_2: a DRM session's event listener), which no registry serves under this name: only the callbacks the app's hubs call.
package androidx.media3.exoplayer.drm;

import B0.p_2;

import androidx.annotation.Nullable;

public interface a_2 {
    /** Told a DRM session error of a window's period; the stand-in listens to nothing. */
    default void A(int windowIndex, @Nullable p_2.b_2 periodId, @Nullable Exception error) {
    }

    /** Told a DRM session of a window's period was acquired, in the given session state; the stand-in listens to nothing. */
    default void j(int windowIndex, @Nullable p_2.b_2 periodId, int state) {
    }
}
