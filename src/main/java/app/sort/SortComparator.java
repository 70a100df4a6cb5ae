package app.sort;

import java.io.File;
import java.util.Comparator;

/** Orders files by name (mode 3: the images unzipped from an asset, in the order of their names). */
public final class SortComparator implements Comparator<File> {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(File first, File second) {
        // Case-sensitive String order: "B.jpg" sorts before "a.jpg", and "10.jpg" before "2.jpg".
        return first.getName().compareTo(second.getName());
    }
}
