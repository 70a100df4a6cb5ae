package loader;

import java.util.ArrayList;

import model.FileItem;

/** Receives the home screen's file list once SharePdfLoader has loaded it. */
public interface FileListCallback {
    void onLoaded(ArrayList<FileItem> data);
}
