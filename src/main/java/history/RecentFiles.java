package history;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import app.event.ItemUpdateEvent;
import app.files.store.FileRecordStore;
import app.json.JsonHelper;
import model.FileItem;

/** Marks a file as opened just now: its record gets the recent time and the lists hear of it. */
public final class RecentFiles {

    public static void add(Context context, FileItem item) {
        if (context == null || item == null) {
            return;
        }
        // Keeps the Application context, so the thread does not hold on to an Activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Thread(() -> {
            item.settingsJson = JsonHelper.setRecentTime(item.settingsJson);
            item.recentTime = System.currentTimeMillis();
            // An item not yet stored (id 0 or less) gets no record update, but the lists still
            // hear of it.
            if (item.id > 0) {
                FileRecordStore.updateRecord(appContext, item);
            }
            EventBus.getDefault().post(new ItemUpdateEvent(item, 3));
        }).start();
    }
}
