package app.picker.grid;

import model.FileItem;

public final class ItemTag {

    public final FileListAdapter adapter;
    public final FileItem item;
    public final int position;

    public ItemTag(FileListAdapter adapter, FileItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
