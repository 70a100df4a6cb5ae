// Stand-in for a media3 internal (B0.v: a media source's event listener), which no registry serves under this name: only the callback the app's hubs call.
package B0;

public interface v {
    /** Told a media load event of a window's period; the stand-in listens to nothing. */
    default void F(int windowIndex, p_2.b_2 periodId, n_2 loadData) {
    }
}
