// Stand-in for a media3 internal (B_2: the Bundle keys of ThumbRating), which no registry serves under this name: the keys "rated" (e) and "is thumbs up" (f) that follow Rating's type key.
package androidx.media3.common;

public class B_2 {
    public static final String e = Integer.toString(1, Character.MAX_RADIX);
    public static final String f = Integer.toString(2, Character.MAX_RADIX);
}
