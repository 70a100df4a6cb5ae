package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import app.file.scan.ScanTask;
import kotlin.jvm.functions.Function0;

/**
 * Runs one text search of the office viewer at a time on a thread of its own; its result reaches
 * the ResultCallback on the main thread (CallbackRunnable), no sooner than throttleMillis after
 * the search before.
 */
public final class OfficeSearchTask {

    /** Delay before the first search, in ms (a setting of the debug panel). */
    public static long delay = 200L;

    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicLong lastRunTime = new AtomicLong(0L);
    public long throttleMillis = delay;
    public final ExecutorService executor = (ExecutorService) new ExecutorFactory().invoke();
    public SearchListener searchListener;
    public Object token;
    public boolean searching;
    public boolean cancelled;
    public boolean destroyed;

    /** Runs when a search ends, before its result is handed on. */
    public final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            lastRunTime.set(System.currentTimeMillis());
        }
    };

    public OfficeSearchTask(Activity activity) {
        this.activity = activity;
    }

    public boolean isRunning() {
        return searching;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /** Starts the search that action does (it answers whether it found something). */
    public void start(ResultCallback callback, Function0 action) {
        searching = true;
        cancelled = false;
        handler.post(new SearchRunnable(this));
        executor.execute(new ScanTask(2, action, this, callback));
    }

    public interface SearchListener {
        void onSearchStart();
    }
}
