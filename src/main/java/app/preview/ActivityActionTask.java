/*
 * Dispatches one of four UI actions on a stored target, chosen by the integer kind. When run, the
 * switch casts the target to the type that kind expects and acts on it with the stored int
 * argument. Kind 0 finishes pending toolbar setup of a PDF preview screen or reschedules it, kind
 * 1 shows and advances a countdown hint, kind 2 forwards the argument to another object, and any
 * other kind handles a result on an edge-image screen. The target's type must match the kind, or
 * the cast throws ClassCastException.
 */
package app.preview;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.ui.anim.CountdownHintView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.DelayedSetupRunnable;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.ErrorReporter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;

public final class ActivityActionTask implements Runnable {

    /**
     * Selects the switch branch in run; any value other than 0, 1 or 2 falls to the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final int arg;

    public ActivityActionTask(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int arg = this.arg;
        Object targetObj = this.target;
        switch (kind) {
            case 0: {
                    PDFPreviewActivity activity = (PDFPreviewActivity) targetObj;
                    // Clearing setupPending first makes it a one-shot flag, so the toolbar setup
                    // below runs once for each time the flag is set.
                    if (activity.setupPending) {
                        activity.setupPending = false;
                        int editMode = activity.editMode;
                        // Edit modes 2 and 3 are checked before defaultMode, so if defaultMode
                        // equals 2 or 3 the earlier branch wins; any other mode changes no
                        // toolbar.
                        if (editMode == 2) {
                            activity.showMainToolbar();
                        } else if (editMode == 3) {
                            activity.resetToolbar();
                        } else if (editMode == activity.defaultMode) {
                            activity.showMainToolbar2();
                        }
                        // Message 300 goes to the activity's handler only once the document is
                        // loaded; what it does is up to that handler.
                        if (activity.isDocumentLoaded) {
                            activity.handler.sendEmptyMessage(300);
                        }
                    } else {
                        // Not ready yet: try again later
                        activity.handler.postDelayed(
                                new DelayedSetupRunnable(activity, arg),
                                300L);
                    }
                    return;
                }
            case 1: {
                PDFPreviewActivity activity = ((ErrorReporter) targetObj).getActivity();
                // The countdown view is created lazily on the first kind-1 run and kept on the
                // activity, so the analytics event is logged only on creation, not on each
                // progress update.
                if (activity.asyncTask == null) {
                    activity.asyncTask = new CountdownHintView(activity);
                    AnalyticsEvents.logEvent(activity,
                            StringDecoder.decode("FHAfXwRvB2QTcxJvdw==", "EcclhflH"),
                            activity.displayName);
                }
                // Progress is updated on every run, before the visibility check below.
                activity.asyncTask.updateProgress(arg);
                    // While the view isn't showing, the stub is made visible and a tick is
                    // scheduled 300 ms later on the countdown's own handler, but only while
                    // progress is below maxProgress; at or past the maximum no tick is queued.
                    if (!activity.asyncTask.isShowing()) {
                        CountdownHintView countdown = activity.asyncTask;
                        if (countdown.stubView != null) {
                            countdown.stubView.setVisibility(View.VISIBLE);
                        }
                        if (countdown.progress < countdown.maxProgress) {
                            countdown.handler.sendEmptyMessageDelayed(
                                    countdown.tickWhat, 300);
                        }
                    }
                return;
            }
            case 2: {
                    ((I.f_2.e_2) this.target).b(arg);
                    return;
                }
            default: {
                    // The callback's outer activity reacts only to arg 2 or 1; any other arg does
                    // nothing.
                    EdgeImageActivity activity = ((EdgeImageActivity.ResultCallback) targetObj).outer;
                    if (arg == 2) {
                        EdgeImageActivity.albumId(activity);
                    } else if (arg == 1) {
                        String filterKey = EdgeImageActivity.EXTRA_FROM_FILTER_KEY;
                        // All three view-update flags are set here.
                        activity.updateViews(true, true, true);
                    }
                    return;
                }
        }
    }
}
