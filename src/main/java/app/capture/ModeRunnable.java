/*
 * Runs one of fourteen actions chosen by mode, and each action casts the single stored target to
 * the type it needs. A target of the wrong type for its mode fails with ClassCastException when
 * run, not at construction. Modes 0 to 8 just pass the target to a static method. The later modes
 * do their work inline: a visibility-gated overlay call, flushing batched reports, releasing a DRM
 * session reference once, counting down a completion, and dismissing a loading dialog.
 */
package app.capture;

import android.content.Context;
import android.view.View;

import unreachable.androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;

import app.concurrent.CountdownCompletion;
import app.conversion.ImagePickerFragment;
import kotlin.jvm.functions.Function0;
import app.reporting.EventAggregator;
import app.reporting.GroupKey;
import app.reporting.ReportConfig;
import app.reporting.ReportSender;
import app.reporting.SubKey;

import com.inmobi.media.O4_2;
import com.inmobi.media.V8_2;
import com.inmobi.media.Ya_2;
import com.inmobi.media.f0_2;
import com.inmobi.media.kf;
import com.inmobi.media.lf;
import com.inmobi.media.o6;
import com.inmobi.media.t1_2;
import com.inmobi.media.x1_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.my.target.d9_2;
import com.my.target.p8_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class ModeRunnable implements Runnable {
	public final int mode;
	public final Object target;

	public ModeRunnable(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	public final void run() {
		switch (this.mode) {
			case 0:
				O4_2.a((O4_2) this.target);
				return;
			case 1:
				V8_2.y((V8_2) this.target);
				return;
			case 2:
				Ya_2.b((JSONObject) this.target);
				return;
			case 3:
				f0_2.a((Function0) (com.inmobi.media.c_2) this.target);
				return;
			case 4:
				kf.a((lf) this.target);
				return;
			case 5:
				o6.A((o6) this.target);
				return;
			case 6:
				t1_2.b((com.inmobi.media.k_2) this.target);
				return;
			case 7:
				x1_2.a((x1_2) this.target);
				return;
			case 8:
				InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
				return;
			case 9:
				// Wraps host.j in a one-element array and passes it with 0 to the overlay's a
				// method, but only while the overlay is VISIBLE; otherwise the case does nothing.
				d9_2 host = (d9_2) this.target;
				View[] viewArr = new View[1];
				viewArr[0] = host.j;
				p8_2 overlay = host.f;
				if (overlay.getVisibility() == View.VISIBLE) {
					overlay.a(0, viewArr);
					return;
				}
				return;
			case 10:
				// Take the pending batches under the lock, then send every non-empty one
				EventAggregator aggregator = (EventAggregator) this.target;
				// Swapping in a fresh map under the aggregator's lock leaves this task the sole
				// owner of the drained map, so every send happens without holding the lock.
				HashMap pending;
				synchronized (aggregator) {
					pending = aggregator.pending;
					aggregator.pending = new HashMap();
				}
				// The drained batches are dropped, not restored, when reporting is disabled or the
				// context is null.
				if (aggregator.enabled) {
					Context context = aggregator.context;
					if (context != null) {
						ReportSender sender = aggregator.sender;
						ReportConfig config = aggregator.config;
						// Calling getClass() here acts as a null check: a null sender throws
						// NullPointerException before any report is sent.
						sender.getClass();
						for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
							GroupKey key = (GroupKey) entry.getKey();
							EventAggregator.KeyBatch batch = (EventAggregator.KeyBatch) entry.getValue();
							// A group's own items and each of its sub-batches go out as separate
							// reports. For example, a key with 2 items and sub-batches of 0 and 3
							// items yields two reports.
							if (!batch.items.isEmpty()) {
								ReportSender.send(new ReportSender.Report(config, key, batch.items), context);
							}
							for (Map.Entry subEntry : (Set<Map.Entry>) batch.subBatches.entrySet()) {
								SubKey subKey = (SubKey) subEntry.getKey();
								EventAggregator.SubBatch subBatch = (EventAggregator.SubBatch) subEntry.getValue();
								// Acts as a null check, so a null sub-key throws before its batch
								// is examined.
								subKey.getClass();
								if (!subBatch.items.isEmpty()) {
									ReportSender.send(new ReportSender.Report(config, key, subKey, subBatch.items), context);
								}
							}
						}
					}
				}
				return;
			case 11:
				// The c flag makes this release happen once. The first run releases the session,
				// if there is one, with reference.a, removes the reference from the outer
				// instance's n collection and sets c. Later runs do nothing.
				DefaultDrmSessionManager.d_2 reference = (DefaultDrmSessionManager.d_2) this.target;
				if (!reference.c) {
					DrmSession session = reference.b;
					if (session != null) {
						session.release(reference.a);
					}
					reference.this$0.n.remove(reference);
					reference.c = true;
				}
				return;
			case 12:
				// Count down once; complete at zero, fail if the count drops below zero
				CountdownCompletion completion = (CountdownCompletion) this.target;
				// With remaining at 2, the first run leaves 1 and does nothing more, and the
				// second reaches 0 and calls complete. If remaining starts at 0, the first run
				// reaches -1 and calls fail.
				synchronized (completion.lock) {
					if (!completion.done) {
						long j = completion.remaining - 1;
						completion.remaining = j;
						if (j <= 0) {
							if (j >= 0) {
								completion.complete();
							} else {
								completion.fail(new IllegalStateException());
							}
						}
					}
				}
				return;
			// Any other mode value, including negatives, treats the target as the fragment and
			// dismisses its loading dialog.
			default:
				((ImagePickerFragment) this.target).loadingDialog.dismiss();
		}
	}
}
