package app.tasks;

import app.conversion.ConvertProgressCallback;
import app.files.store.FileRecordStore;
import model.FileItem;

/** Background step after a PDF got its password (kind 6): stores the file's new record (password, size). */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DelayedAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            ConvertProgressCallback callback = (ConvertProgressCallback) target;
            FileRecordStore.updateRecord(callback.outer.fragment.getActivity(), (FileItem) payload);
        }
    }
}
