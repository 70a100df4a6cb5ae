package app.picker.grid;

import android.view.View;

import model.FileItem;

public final class SelectLongClickListener implements View.OnLongClickListener {

    public final FileListAdapter adapter;
    public final FileItem item;

    public SelectLongClickListener(FileListAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (adapter.viewMode != 2 && !adapter.pickMode && adapter.listener != null && adapter.selectMode != 0) {
            adapter.listener.onItemLongClick(item);
        }
        return false;
    }
}
