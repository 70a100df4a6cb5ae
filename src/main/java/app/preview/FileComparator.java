package app.preview;

import java.io.File;
import java.util.Comparator;

import sorting.RankedItem;

public final class FileComparator implements Comparator {
    public final int mode;

    public FileComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                String path = (String) o1;
                String path2 = (String) o2;
                int result = 0;
                try {
                    File file1 = new File(path);
                    File file2 = new File(path2);
                    long firstModified = file1.lastModified();
                    long secondModified = file2.lastModified();
                    result = Long.compare(secondModified, firstModified);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;

            case 1:
                File file1 = (File) o1;
                File file2 = (File) o2;
                long timeDiff = file2.lastModified() - file1.lastModified();

                if (timeDiff == 0) {
                    return 0;
                } else {
                    return (timeDiff < 0) ? -1 : 1;
                }

            default:
                RankedItem item1 = (RankedItem) o1;
                RankedItem item2 = (RankedItem) o2;
                return ((item1.rank < item2.rank) ? -1 : (item1.rank > item2.rank) ? 1 : 0);
        }
    }
}
