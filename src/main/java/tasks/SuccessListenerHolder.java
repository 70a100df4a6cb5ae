package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Holds the success listener of a task; read and changed under lock. */
public class SuccessListenerHolder {
    /**
     * Hold this lock for every read or write of listener.
     */
    public final Object lock = new Object();
    public OnSuccessListener<Object> listener;

    public SuccessListenerHolder(OnSuccessListener<Object> listener) {
        this.listener = listener;
    }
}
