package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import java.util.ArrayList;
import java.util.HashMap;

import model.FileItem;

/**
 * The files picked on the tools' file list, kept while the tool's screens (files, selected,
 * progress) move on, with the passwords entered for locked files by file id.
 */
public final class SelectionCache {
    public static final ArrayList<FileItem> selectedItems = new ArrayList<>();
    public static final HashMap<Long, String> passwordMap = new HashMap<>();

    private SelectionCache() {
    }
}
