package app.dispatch3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import listener.AddTextListener;
import upgradeui.UpgradeDialogListener;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * A small holder shared by several screens; kind says what it holds and for whom:
 * 1: a cell's property map (CellRecord), keyed by short codes, in data;
 * 2: a queued Callable of the crash reporter's worker, run as the continuation of the task before it;
 * 3: the PDF preview screen as the reader's handler of added text;
 * 8: the upgrade request of the upgrade dialog;
 * 18: the filter screen, finished when the saved draft is declined or dropped.
 */
public final class MultiTypeHolder implements AddTextListener, Continuation, UpgradeDialogListener {
    public final int kind;
    public final Object payload;
    public Object data;

    public MultiTypeHolder(int kind) {
        this.kind = kind;
        // Holders made with a kind alone have no payload. Kind 1 is filled through data instead.
        this.payload = null;
    }

    public MultiTypeHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /** What the holder holds: the map for kind 1, else the object it was made with. */
    public final Object get() {
        switch (this.kind) {
            case 1:
                return this.data;
            default:
                return this.payload;
        }
    }

    /**
     * Kind 8: the upgrade dialog's answers. Its update button starts the update through the
     * controller itself, and Play reports the rest, so the holder has nothing more to do.
     */
    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onDismiss() {
    }

    /** Kind 1: stores value under key in the held map and hands back the value it replaced. */
    public final Object put(Object key, Object value) {
        // Only valid once data holds a Map. While data is still null, this throws
        // NullPointerException.
        return ((Map) this.data).put(key, value);
    }

    /**
     * Kind 2: the task before this one is done (whatever its outcome), so the queued callable runs
     * now; its result (a value, or a task for continueWithTask) is the continuation's result.
     */
    @Override
    public final Object then(Task task) throws Exception {
        // The task is never read. An exception thrown by call fails the continuation's task with
        // that exception.
        return ((Callable) this.payload).call();
    }
}
