package app.file.scan;

import model.FileItem;

public interface ResultCallback {
    void onResult(FileItem fileItem);
}
