// Stand-in for M6.h, an obfuscated library internal that no registry serves: a named entry (x is the shared one) and the maker of the b_2 value for a name.
package M6;

public class h {
    /** The shared entry. */
    public static final h x = new h("default");

    /** The entry's name. */
    public final String b;

    public h(String b) {
        this.b = b;
    }

    /** The value for the given name. */
    public static b_2 b(String name) {
        return new b_2(name);
    }
}
