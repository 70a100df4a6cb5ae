package app.event;

import java.util.ArrayList;

import model.FileItem;

/**
 * Posted by the file record store after it changed its records; type says which change
 * (0 one record deleted, 1 several deleted, 2 one updated); item or files carry the records.
 */
public class ChangeEvent {
    public int type;
    public FileItem item;
    public ArrayList<FileItem> files;

    public ChangeEvent(int type) {
        // Only type is set here. item and files stay null until the poster fills the one that type
        // needs.
        this.type = type;
    }
}
