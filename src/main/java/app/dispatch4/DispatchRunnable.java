package app.dispatch4;

import app.conversion.ConvertListener;
import app.event.ItemUpdateEvent;
import app.files.store.FileRecordStore;
import model.FileItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Background step of the file list, chosen by mode; mode 3: a file's password was set in
 * ConvertListener, the record is saved and the lists are told that the file changed.
 */
public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Modes other than 3 do nothing.
        switch (mode) {
            case 3: {
                ConvertListener listener = (ConvertListener) target;
                FileItem item = (FileItem) payload;
                // requireContext throws if the fragment is no longer attached. The record is then
                // not saved and no event is posted.
                FileRecordStore.updateRecord(listener.fragment.requireContext(), item);
                // Posted only after the record is saved, so listeners that react read the saved
                // state.
                EventBus.getDefault().post(new ItemUpdateEvent(item, 4));
                break;
            }
            default:
                break;
        }
    }
}
