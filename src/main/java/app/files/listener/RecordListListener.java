package app.files.listener;

import java.util.ArrayList;

import model.FileItem;

/** Told the file records once they are loaded and filtered for the list. */
public interface RecordListListener {
    /**
     * Gets the list after filtering, so it may hold fewer than all records.
     */
    void onRecordsReady(ArrayList<FileItem> records);
}
