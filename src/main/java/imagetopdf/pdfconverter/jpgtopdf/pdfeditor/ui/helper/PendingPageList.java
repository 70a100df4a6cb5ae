package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import model.FileItem;

/**
 * A page list to open once the tools' file list is back in front: state 2 means the file in
 * item waits to be opened in PageListActivity; the reader clears it (state 0, no item, no data).
 */
public final class PendingPageList {
    public static int state;
    public static FileItem item;
    public static Object data;

    private PendingPageList() {
    }
}
