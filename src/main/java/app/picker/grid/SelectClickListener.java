package app.picker.grid;

import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import app.image.io.StringDecoder;
import model.FileItem;

import java.util.Iterator;

public final class SelectClickListener implements View.OnClickListener {

    public final FileListAdapter adapter;
    public final int position;
    public final FileItem item;
    public final FileListAdapter.PageViewHolder holder;

    public SelectClickListener(FileListAdapter adapter, int position, FileItem item, FileListAdapter.PageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        long threshold = adapter.pageType == 9 ? 1000 : 300;
        if (!ThrottledClickListener.isThrottled(65314, threshold) && adapter.listener != null) {
            if (adapter.selectMode == 1) {
                if (adapter.pickMode) {
                    int oldPosition = adapter.checkedPosition;
                    adapter.checkedPosition = position;
                    adapter.checkedId = item.id;
                    adapter.notifyItemChanged(position);
                    adapter.notifyItemChanged(oldPosition);
                }
                adapter.listener.onItemClick(item, holder.getAdapterPosition());
                return;
            }
            if (adapter.selectMode == 0) {
                if (adapter.pickMode) {
                    int mode = adapter.pageType;
                    if ((mode == 6 || mode == 8) && item.marked) {
                        adapter.listener.onItemClick(item, holder.getAdapterPosition());
                        return;
                    }
                }
                if (adapter.selectedIds.contains(item.id)) {
                    Iterator<FileItem> it = adapter.selectedItems.iterator();
                    while (it.hasNext()) {
                        if (it.next().id == item.id) {
                            it.remove();
                        }
                    }
                    adapter.selectedIds.remove(item.id);
                } else {
                    adapter.selectedItems.add(item);
                    adapter.selectedIds.add(item.id);
                }
                StringDecoder.decode("", ""); adapter.selectedIds.size();
                StringDecoder.decode("", ""); adapter.selectedItems.size();
                synchronized (SyncLock.class) {}
                adapter.notifyItemChanged(position);
                adapter.listener.onItemClick(item, holder.getAdapterPosition());
            }
        }
    }
}
