// Stand-in for a media3 internal (common l_2: a media format), which no registry serves under this name: the app's hubs only pass it on.
package androidx.media3.common;

public class l_2 {
}
