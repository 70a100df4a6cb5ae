package app.picker.grid;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import app.image.io.StringDecoder;
import model.FileItem;
import app.file.scan.IndexedTask;

public final class PageUpdateCallback extends IndexedTask {

    public final FileListAdapter adapter;
    public final int position;

    public PageUpdateCallback(FileListAdapter adapter, int originalPosition, int position) {
        super(originalPosition);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void apply(FileItem result, int originalPosition) {
        StringDecoder.decode("", "");
        String path = result.path;
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}

        int size = adapter.items.size();
        boolean valid = originalPosition < size;
        if (valid) {
            FileItem cachedItem = adapter.items.get(this.position);
            if (cachedItem != null && cachedItem.id == result.id) {
                SyncLock.syncItem(cachedItem, result);
                if (result.encrypted && adapter.categoryId == 3) {
                    int index = adapter.items.indexOf(cachedItem);
                    if (index > -1) {
                        adapter.items.remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                } else if (!result.encrypted && adapter.categoryId == 4) {
                    int index = adapter.items.indexOf(cachedItem);
                    if (index > -1) {
                        adapter.items.remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                } else {
                    String payload = StringDecoder.decode("", "");
                    adapter.notifyItemChanged(this.position, payload);
                }
            }
        }
    }
}
