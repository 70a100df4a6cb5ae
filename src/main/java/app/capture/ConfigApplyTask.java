/*
 * Defers a call to t4_2.a until run, passing the stored target, a null middle argument and the
 * stored flag.
 */
package app.capture;

import com.inmobi.media.t4_2;

public final class ConfigApplyTask implements Runnable {
	public final boolean enabled;
	public final t4_2 target;

	public ConfigApplyTask(t4_2 target, boolean enabled) {
		this.target = target;
		this.enabled = enabled;
	}

	@Override
	public final void run() {
		t4_2.a(target, null, enabled);
	}
}
