/*
 * Orders FileItem objects using the SortConfig's current key and direction. sortType 0 uses
 * dateAdded, 3 uses dateModified, and any other type uses size. sortOrder 11 is ascending; any
 * other value is descending.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import model.FileItem;

import app.util.SortConfig;

import java.util.Comparator;

public final class SortKeyComparatorPlain implements Comparator {
    public final SortConfig sortConfig;

    public SortKeyComparatorPlain(SortConfig sortConfig) {
        this.sortConfig = sortConfig;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        FileItem fileItem = (FileItem) obj;
        FileItem fileItem2 = (FileItem) obj2;
        int i = this.sortConfig.sortType;
        // For example, sortType 0 and sortOrder 11 with dateAdded 5 and 9 give Long.compare(5, 9)
        // = -1, so the earlier item comes first. Any other order reverses this to 1.
        return i == 0 ? this.sortConfig.sortOrder == 11 ? Long.compare(fileItem.dateAdded, fileItem2.dateAdded) : Long.compare(fileItem2.dateAdded, fileItem.dateAdded) : i == 3 ? this.sortConfig.sortOrder == 11 ? Long.compare(fileItem.dateModified, fileItem2.dateModified) : Long.compare(fileItem2.dateModified, fileItem.dateModified) : this.sortConfig.sortOrder == 11 ? Long.compare(fileItem.size, fileItem2.size) : Long.compare(fileItem2.size, fileItem.size);
    }
}
