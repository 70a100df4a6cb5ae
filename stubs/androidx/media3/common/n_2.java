// Stand-in for a media3 internal (n_2: the Bundle keys of MediaItem's parts), which no registry serves under this name: the keys AdsConfiguration (a_2) and SubtitleConfiguration (i_2) write, in field order.
package androidx.media3.common;

public class n_2 {
    public static class a_2 {
        public static final String b = Integer.toString(0, Character.MAX_RADIX);
    }

    public static class i_2 {
        public static final String h = Integer.toString(0, Character.MAX_RADIX);
        public static final String i = Integer.toString(1, Character.MAX_RADIX);
        public static final String j = Integer.toString(2, Character.MAX_RADIX);
        public static final String k = Integer.toString(3, Character.MAX_RADIX);
        public static final String l = Integer.toString(4, Character.MAX_RADIX);
        public static final String m = Integer.toString(5, Character.MAX_RADIX);
        public static final String n = Integer.toString(6, Character.MAX_RADIX);
    }
}
