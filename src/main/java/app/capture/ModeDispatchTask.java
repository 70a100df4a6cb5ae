/*
 * Holds only its mode. Run calls D5_2.c for 0, L3.P for 1 and s_2.e for any other value.
 */
package app.capture;

import com.inmobi.media.D5_2;
import com.inmobi.media.L3;
import com.inmobi.media.s_2;

public final class ModeDispatchTask implements Runnable {
	public final int mode;

	public ModeDispatchTask(int mode) {
		this.mode = mode;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				D5_2.c();
				return;
			case 1:
				L3.P();
				return;
			default:
				s_2.e();
		}
	}
}
