// Stand-in for a media3 internal (U_2: the player's list of media sources), which no registry serves under this name: only the fields the app's hubs read.
package androidx.media3.exoplayer;

public class U_2 {
    /** Hears both the media source events and the DRM events of the listed sources. */
    public interface Listener extends B0.v, androidx.media3.exoplayer.drm.a_2 {
    }

    public Listener h;

    /** Forwards the events of one listed source; this$0 is the list it belongs to. */
    public static class a_2 {
        public U_2 this$0;
    }
}
