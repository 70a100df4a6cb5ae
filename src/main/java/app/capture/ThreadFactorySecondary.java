/*
 * A ThreadFactory that delegates every thread creation to O4_2.b instead.
 */
package app.capture;

import com.inmobi.media.O4_2;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactorySecondary implements ThreadFactory {
	public final Thread newThread(Runnable runnable) {
		return O4_2.b(runnable);
	}
}
