// Stand-in for r6.n0_2, a click-URL resolving job of an ad SDK which no registry serves: the URL to resolve and who receives the result.
package r6;

public class n0_2 {
    /** Receives the resolved URL on the main thread. */
    public interface Listener {
        void a(String resolvedUrl);
    }

    public String a;
    public Listener b;
}
