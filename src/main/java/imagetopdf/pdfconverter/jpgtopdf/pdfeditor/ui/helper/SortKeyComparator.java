package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import model.FileItem;

import app.util.SortConfig;

import java.util.Comparator;

/**
 * Orders file items by one key chosen from the shared sort settings; a null item compares equal to
 * anything.
 */
public final class SortKeyComparator implements Comparator {
    public final SortConfig sortConfig;

    public SortKeyComparator(SortConfig sortConfig) {
        this.sortConfig = sortConfig;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        FileItem fileItem = (FileItem) obj;
        FileItem fileItem2 = (FileItem) obj2;
        // Returning 0 for a null item keeps sorting from throwing, though nulls then stay wherever
        // they fall.
        if (fileItem == null || fileItem2 == null) {
            return 0;
        }
        int i = this.sortConfig.sortType;
        // The home sort sheet's keys: type 1 sorts by name, 2 by date added, 3 by date modified, any
        // other type (0) by size; order 11 is ascending, anything else descending.
        return i == 1 ? this.sortConfig.sortOrder == 11 ? fileItem.name.compareToIgnoreCase(fileItem2.name) : fileItem2.name.compareToIgnoreCase(fileItem.name) : i == 2 ? this.sortConfig.sortOrder == 11 ? Long.compare(fileItem.dateAdded, fileItem2.dateAdded) : Long.compare(fileItem2.dateAdded, fileItem.dateAdded) : i == 3 ? this.sortConfig.sortOrder == 11 ? Long.compare(fileItem.dateModified, fileItem2.dateModified) : Long.compare(fileItem2.dateModified, fileItem.dateModified) : this.sortConfig.sortOrder == 11 ? Long.compare(fileItem.size, fileItem2.size) : Long.compare(fileItem2.size, fileItem.size);
    }
}
