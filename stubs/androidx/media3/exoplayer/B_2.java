// Stand-in for a media3 internal (B_2: the player implementation), which no registry serves under this name: its component listener (b_2) leads back to it, and its analytics collector (r) takes the audio renderer's events; the app plays no media through it, so the collector records nothing.
package androidx.media3.exoplayer;

public class B_2 {
    /** The player's analytics collector. */
    public final Collector r = new Collector();

    /** The value the player hands to its listeners with this event (CallbackWrapper kind 7). */
    public Object I;

    /** The value the player hands to its listeners' G (SwitchDispatcher). */
    public androidx.media3.common.p_2 J;

    /** The player's listener for its renderers' events; this$0 is the player it belongs to. */
    public static class b_2 {
        public B_2 this$0;
    }

    /** Collects the renderers' events for analytics. */
    public static class Collector {
        /** The audio renderer was disabled, with its final counters. */
        public void b(g_2 counters) {
        }

        /** The audio renderer was enabled, with its counters. */
        public void D(g_2 counters) {
        }

        /** The video renderer's input format changed, with the decoder reuse evaluation. */
        public void K(androidx.media3.common.l_2 format, h evaluation) {
        }

        /** The audio sink reported an error. */
        public void M(@androidx.annotation.Nullable Exception error) {
        }
    }
}
