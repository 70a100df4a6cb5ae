package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the folders of a media scan (mode 4): by folder name, ignoring case; folders of the same
 * name by their whole path, so that no two folders fall together.
 */
public final class SortComparator implements Comparator<String> {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(String first, String second) {
        // For example, /a/Docs and /b/docs tie on their names, so the full paths decide and
        // /a/Docs comes first.
        int byName = new File(first).getName().compareToIgnoreCase(new File(second).getName());
        // compareTo is case-sensitive, so paths that differ only in case still stay apart.
        return byName != 0 ? byName : first.compareTo(second);
    }
}
