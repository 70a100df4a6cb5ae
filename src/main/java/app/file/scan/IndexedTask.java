package app.file.scan;

import model.FileItem;

public abstract class IndexedTask {

    public final int index;

    public IndexedTask(final int index) {
        this.index = index;
    }

    public abstract void apply(final FileItem fileItem, final int index);

}
