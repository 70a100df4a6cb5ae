package app.cache;

import java.io.File;

import app.background.BackgroundEvent;
import app.files.FileRequest;

/** Resolves a file request to a file and hears the events of the request. */
public interface FileResolver {
    File resolveFile(FileRequest request);

    /**
     * Takes the request as well, so one resolver can serve many requests.
     */
    void onEvent(FileRequest request, BackgroundEvent event);
}
