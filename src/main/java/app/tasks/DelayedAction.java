package app.tasks;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.conversion.ConvertProgressCallback;
import app.files.store.FileRecordStore;
import app.image.io.StorageHelper;
import model.FileItem;

/**
 * Background step after a PDF got its password (kind 6): stores the file's new record (password, size).
 * Kind 5 (BackgroundTask, after a saved output's record was updated): tells the media scanner of the output path.
 */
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
        // A kind other than 5 or 6 does nothing.
        if (kind == 5) {
            // The fragment may be detached by the time this runs; then getContext is null and no
            // scan happens.
            Context context = ((Fragment) target).getContext();
            if (context != null) {
                StorageHelper.scanFilePaths(context, (String) payload);
            }
        } else if (kind == 6) {
            ConvertProgressCallback callback = (ConvertProgressCallback) target;
            // payload must be a FileItem and target a ConvertProgressCallback, or the casts throw.
            FileRecordStore.updateRecord(callback.outer.fragment.getActivity(), (FileItem) payload);
        }
    }
}
