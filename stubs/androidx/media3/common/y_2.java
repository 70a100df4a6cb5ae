// Stand-in for a media3 internal (y_2: the Bundle key of Rating's type), which no registry serves under this name: the key Rating writes first.
package androidx.media3.common;

public class y_2 {
    public static final String a = Integer.toString(0, Character.MAX_RADIX);
}
