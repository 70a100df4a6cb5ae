// Stand-in for a media3 internal (V_2: a player state), which no registry serves under this name: only the fields the app's hubs read.
package androidx.media3.exoplayer;

public class V_2 {
    /** The value ActionHandler type 7 hands on to a listener's c. */
    public Object f;

    /** The value CallbackWrapper kind 8 hands on to a listener's d. */
    public Object m;

    /** The part of the state whose d SwitchDispatcher tag 5 hands on to a listener's L. */
    public Part i;

    /** A part of the player state. */
    public static class Part {
        public Object d;
    }
}
