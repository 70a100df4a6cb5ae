// Stand-in for an obfuscated library internal (I.f_2), which no registry serves under this name: it holds the callback e_2 that takes a number; nothing in the app creates one.
package I;

public class f_2 {
    /** A callback that takes a number (a position or count). */
    public interface e_2 {
        void b(int value);
    }
}
