package app.event;

import model.FileItem;

/**
 * Posted when one file of the list changed; action says how (1 updated).
 */
public class ItemUpdateEvent {
    public FileItem item;
    public int action;

    public ItemUpdateEvent(FileItem item, int action) {
        this.item = item;
        // item is the same object the poster holds, so later changes to it show in the event.
        this.action = action;
    }
}
