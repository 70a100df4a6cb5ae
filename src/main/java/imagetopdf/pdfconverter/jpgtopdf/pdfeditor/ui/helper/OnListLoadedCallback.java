package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import java.util.ArrayList;

import model.FileItem;

public interface OnListLoadedCallback {
    void onListLoaded(ArrayList<FileItem> list);
}
