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
        if (adapter.layoutMode != 2 && !adapter.selectMode && adapter.actionListener != null && adapter.pickMode != 0) {
            adapter.actionListener.onItemSelected(item);
        }
        return false;
    }
}
