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
    public final FileListAdapter.ItemViewHolder holder;

    public SelectClickListener(FileListAdapter adapter, int position, FileItem item, FileListAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        long threshold = adapter.categoryId == 9 ? 1000 : 300;
        if (!ThrottledClickListener.isRepeatedViewWithin(65314, threshold) && adapter.actionListener != null) {
            if (adapter.pickMode == 1) {
                if (adapter.selectMode) {
                    int oldPosition = adapter.highlightedPosition;
                    adapter.highlightedPosition = position;
                    adapter.selectedId = item.id;
                    adapter.notifyItemChanged(position);
                    adapter.notifyItemChanged(oldPosition);
                }
                adapter.actionListener.onItemClick(item, holder.getAdapterPosition());
                return;
            }
            if (adapter.pickMode == 0) {
                if (adapter.selectMode) {
                    int mode = adapter.categoryId;
                    if ((mode == 6 || mode == 8) && item.marked) {
                        adapter.actionListener.onItemClick(item, holder.getAdapterPosition());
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
                adapter.actionListener.onItemClick(item, holder.getAdapterPosition());
            }
        }
    }
}
