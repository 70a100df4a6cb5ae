// Stand-in for a media3 internal (B0.p_2: a media source), which no registry serves under this name: only its period id type, which the app's hubs pass on.
package B0;

public class p_2 {
    /** Names one period of a media source. */
    public static class b_2 {
    }
}
