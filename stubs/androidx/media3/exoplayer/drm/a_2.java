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

    /** Told another DRM session event (keys loaded, restored, removed, session released) of a window's period; the stand-in listens to nothing. */
    default void m(int windowIndex, @Nullable p_2.b_2 periodId) {
    }

    /** Where the events of one window's period go: its window index and period id. */
    final class a_3 {
        public final int a;
        @Nullable
        public final p_2.b_2 b;

        public a_3(int windowIndex, @Nullable p_2.b_2 periodId) {
            this.a = windowIndex;
            this.b = periodId;
        }
    }
}
