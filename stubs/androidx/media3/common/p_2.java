// Stand-in for a media3 internal (p_2: a player value handed to its listeners), which no registry serves under this name; the app plays no media, so nothing creates it.
package androidx.media3.common;

public class p_2 {
}
