/*
 * Holds a lock object that a main-thread message callback takes briefly for message code 0.
 * awaitLock takes and releases the same lock, so a caller blocks until any current holder lets go.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainHandler {

	/**
	 * 主线程任务
	 */
	public static final class PendingTask {

	}

	public static MainHandler instance;

	public final Object lock;

	public MainHandler() {
		lock = new Object();

		// Built on the main looper, so the callback runs on the main thread.
		new Handler(Looper.getMainLooper(), new Handler.Callback() {

			@Override
			public final boolean handleMessage(Message message) {
				// Returning false lets the Handler's own handleMessage deal with other codes.
				if (message.what != 0) {
					return false;
				}

				PendingTask task = (PendingTask) message.obj;
				synchronized (lock) {
					if (task == null) {
						task.getClass();
					}
				}

				return true;
			}
		});

	}

	public final void awaitLock() {
		synchronized (lock) {
		}
	}
}
