/*
 * Defers one of two calls that take the stored Function1 and ub_2 listener. Mode 0 calls ob_2.a
 * and any other mode calls ub_2.b. Because the fields are final, the pair is fixed at
 * construction.
 */
package app.capture;

import app.functional.Function1;

import com.inmobi.media.ob_2;
import com.inmobi.media.ub_2;

public final class DispatchTask implements Runnable {
	public final Function1 config;
	public final ub_2 listener;
	public final int mode;

	public DispatchTask(Function1 config, ub_2 listener, int mode) {
		this.mode = mode;
		this.config = config;
		this.listener = listener;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				ob_2.a(config, listener);
				break;
			default:
				ub_2.b(config, listener);
				break;
		}

	}
}
