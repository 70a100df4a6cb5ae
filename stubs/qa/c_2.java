// Stand-in for library internal qa.c_2 (an obfuscated class of a library that no registry serves): the receiver a posted item is handed to with its position; it keeps nothing.
package qa;

import ka.n_2;

public class c_2 {
    /** Takes the item for the given position; the stand-in does nothing with it. */
    public void e(int position, n_2 item) {
    }
}
