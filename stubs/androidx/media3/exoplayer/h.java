// Stand-in for a media3 internal (h: the evaluation of a decoder's reuse for a new format), which no registry serves under this name: the app's hubs only pass it on.
package androidx.media3.exoplayer;

public class h {
}
