// Stand-in for a media3 internal (g_2: the Bundle keys of ColorInfo), which no registry serves under this name: the keys ColorInfo writes, in field order.
package androidx.media3.common;

public class g_2 {
    public static final String i = Integer.toString(0, Character.MAX_RADIX);
    public static final String j = Integer.toString(1, Character.MAX_RADIX);
    public static final String k = Integer.toString(2, Character.MAX_RADIX);
    public static final String l = Integer.toString(3, Character.MAX_RADIX);
    public static final String m = Integer.toString(4, Character.MAX_RADIX);
    public static final String n = Integer.toString(5, Character.MAX_RADIX);
}
