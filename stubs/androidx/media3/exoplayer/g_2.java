// Stand-in for a media3 internal (g_2: a renderer's decoder counters), which no registry serves under this name: handed from a renderer to the player's listeners; readers synchronize on it before reading.
package androidx.media3.exoplayer;

public class g_2 {
}
