/*
 * Defers one of three actions, chosen by mode, over a generic target, index and argument. The
 * second constructor fixes mode 1, which broadcasts a callback across a copy-on-write set of
 * listener holders. The first constructor lets the caller pick any mode.
 */
package app.capture;

import androidx.media3.exoplayer.drm.a_2;

import app.util.ListenerRegistry;

import com.inmobi.media.M1_2;
import com.inmobi.media.ec_2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MultiModeTask implements Runnable {
	public final Object argument;
	public final int index;
	public final int mode;
	public final Object target;

	public MultiModeTask(Object target, int index, int mode, Object argument) {
		this.mode = mode;
		this.target = target;
		this.index = index;
		this.argument = argument;
	}

	public MultiModeTask(CopyOnWriteArraySet target, int index, ListenerRegistry.Callback argument) {
		this.mode = 1;
		this.target = target;
		this.index = index;
		this.argument = argument;
	}

	public final void run() {
		switch (this.mode) {
			case 0:
				ec_2 event = (ec_2) this.argument;
				M1_2.a((M1_2) this.target, event, this.index);
				return;
			case 1:
				// Deliver the callback to every holder that has not been released
				for (ListenerRegistry.Holder holder : (CopyOnWriteArraySet<ListenerRegistry.Holder>) this.target) {
					// Iterating a CopyOnWriteArraySet walks a snapshot, so callbacks may add or
					// remove holders without a ConcurrentModificationException.
					if (!holder.released) {
						int i = this.index;
						// An index of -1 records no flag. Any other index is added to flags before
						// pendingFlush is set and the callback is invoked.
						if (i != -1) {
							holder.flags.add(i);
						}
						holder.pendingFlush = true;
						((ListenerRegistry.Callback) this.argument).invoke(holder.listener);
					}
				}
				return;
			default:
				// Any mode other than 0 and 1 unpacks a and b from the entry and passes them, with
				// the index, to j on the argument.
				a_2.a_3 entry = (a_2.a_3) this.target;
				((a_2) this.argument).j(entry.a, entry.b, this.index);
				return;
		}
	}
}
