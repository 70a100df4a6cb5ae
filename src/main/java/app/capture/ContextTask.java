/*
 * A Runnable holding a Context and a mode. When it runs, mode 0 passes the context to De.d, and
 * every other mode value passes it to Ya_2.a.
 */
package app.capture;

import android.content.Context;

import com.inmobi.media.De;
import com.inmobi.media.Ya_2;

public final class ContextTask implements Runnable {
	public final Context context;
	public final int mode;

	public ContextTask(Context context, int mode) {
		this.mode = mode;
		this.context = context;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				De.d(this.context);
				break;
			default:
				Ya_2.a(this.context);
				break;
		}

	}
}
