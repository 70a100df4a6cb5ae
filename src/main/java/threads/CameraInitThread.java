package threads;

import kotlin.jvm.functions.Function0;

/** A thread that runs one camera step (open, start or release) off the main thread. */
public final class CameraInitThread extends Thread {

    public CameraInitThread(Function0<?> task) {
        // The task's return value is dropped; the thread still needs start().
        super(task::invoke);
    }
}
