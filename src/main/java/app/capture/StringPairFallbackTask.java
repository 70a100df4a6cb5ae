/*
 * A Runnable holding a v6_2 target and two strings. Mode 0 passes them to v6_2.f and any other
 * mode passes them to v6_2.a, keeping the same argument order.
 */
package app.capture;

import com.inmobi.media.v6_2;

public final class StringPairFallbackTask implements Runnable {
	public final String first;
	public final int mode;
	public final String second;
	public final v6_2 target;

	public StringPairFallbackTask(v6_2 target, String str, String str2, int mode) {
		this.mode = mode;
		this.target = target;
		this.first = str;
		this.second = str2;
	}

	public final void run() {
		switch (this.mode) {
			case 0:
				v6_2.f(this.target, this.first, this.second);
				return;
			default:
				v6_2.a(this.target, this.first, this.second);
				return;
		}
	}
}
