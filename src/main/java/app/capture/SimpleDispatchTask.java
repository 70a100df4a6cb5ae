/*
 * Holds only its mode. Run calls Cb_2.c for 0, L3.R for 1 and O2_2.a for every other value.
 */
package app.capture;

import com.inmobi.media.Cb_2;
import com.inmobi.media.L3;
import com.inmobi.media.O2_2;

public final class SimpleDispatchTask implements Runnable {
	public final int mode;

	public SimpleDispatchTask(int mode) {
		this.mode = mode;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				Cb_2.c();
				break;
			case 1:
				L3.R();
				break;
			default:
				O2_2.a();
				break;
		}

	}
}
