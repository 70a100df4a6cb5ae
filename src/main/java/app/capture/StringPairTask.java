/*
 * Has the same shape as StringPairFallbackTask but dispatches to v6_2.b for mode 0 and to v6_2.d
 * otherwise. Copying the strings to locals first changes nothing, since the fields are final.
 */
package app.capture;

import com.inmobi.media.v6_2;

public final class StringPairTask implements Runnable {
	public final String first;
	public final int mode;
	public final String second;
	public final v6_2 target;

	public StringPairTask(v6_2 target, String first, String second, int mode) {
		this.mode = mode;
		this.target = target;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		String first = this.first;
		String second = this.second;
		switch (this.mode) {
			case 0:
				v6_2.b(target, first, second);
				break;
			default:
				v6_2.d(target, first, second);
				break;
		}

	}
}
