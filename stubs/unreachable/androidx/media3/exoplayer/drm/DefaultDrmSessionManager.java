// Stand-in for androidx.media3.exoplayer.drm.DefaultDrmSessionManager's PreacquiredSessionReference (d_2 here) and the manager's set of them, of media3-exoplayer, which are package-private/private in the served jar, so the app cannot reach them; nothing in the app creates them.
package unreachable.androidx.media3.exoplayer.drm;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.HashSet;
import java.util.Set;

public class DefaultDrmSessionManager {
    /** The references that still hold a pre-acquired session. */
    public final Set<d_2> n = new HashSet<>();

    /** A reference to a pre-acquired session. */
    public static class d_2 {
        /** Where the session's events go. */
        public DrmSessionEventListener.EventDispatcher a;
        /** The session, once acquired. */
        public DrmSession b;
        /** Set once the reference was released. */
        public boolean c;
        /** The manager that holds the reference. */
        public DefaultDrmSessionManager this$0;
    }
}
