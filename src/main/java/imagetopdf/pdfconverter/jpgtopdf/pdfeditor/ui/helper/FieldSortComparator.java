/*
 * Orders FileItem objects by one long field chosen by sortField, always largest first: 5 selects
 * id, 1 pageCount, 2 pageType, and any other value dateModified.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import model.FileItem;

import java.util.Comparator;

public final class FieldSortComparator implements Comparator {
    public final int sortField;

    public FieldSortComparator(int i) {
        this.sortField = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        FileItem fileItem = (FileItem) obj;
        FileItem fileItem2 = (FileItem) obj2;
        int i = this.sortField;
        if (i == 5) {
            // The operands are swapped to give descending order; for example, ids 7 and 3 give
            // Long.compare(3, 7) = -1, so id 7 sorts first.
            return Long.compare(fileItem2.id, fileItem.id);
        }
        return i == 1 ? Long.compare(fileItem2.pageCount, fileItem.pageCount) : i == 2 ? Long.compare(fileItem2.pageType, fileItem.pageType) : Long.compare(fileItem2.dateModified, fileItem.dateModified);
    }
}
