package app.file.scan;

import app.file.model.FileItem;

public interface ResultCallback {
    void onResult(FileItem fileItem);
}
