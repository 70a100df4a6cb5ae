/*
 * Runs one of several unrelated actions, chosen by the number given at construction, against a
 * target whose type must match that number. Cases 0 to 10 each cast target to their own type, and
 * any other number treats it as a Spreadsheet. Several cases refresh or redraw a view. Case 8 runs
 * a wrapped Runnable at default thread priority, and case 9 loops forever taking jobs from a
 * worker's queue.
 */
package app.animation;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import unreachable.com.google.android.gms.common.GooglePlayServicesUtilLight;
import unreachable.com.google.android.gms.common.api.internal.zaaw;
import unreachable.com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.play.core.assetpacks.E_2;
import com.google.android.play.core.assetpacks.P0_2;
import com.google.android.play.core.assetpacks.W0_2;
import com.google.android.play.core.assetpacks.a0;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;

import app.annotation.Selection;
import app.tasks.CancelListenerHolder;
import app.tasks.PendingTask;
import app.work.QueueWorker;

import lib.android.wps.ss.control.Spreadsheet;
import lib.android.wps.system.beans.CalloutView.CalloutView;
import lib.android.wps.wp.control.Word;
import lib.pdfeditor.view.ReaderView;

import spreadsheet.model.ServiceBridge;
import spreadsheet.model.SheetModel;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The pairing of number and target is not checked; a mismatched target throws ClassCastException
 * when run.
 */
public final class DispatchRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    /**
     * The target comes first and the case number second.
     */
    public DispatchRunnable(Object obj, int ordinal) {
        this.taskType   = ordinal;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ((RenderContext) target).view.getControl().handleAction(536870922, null);
                break;
            case 1:

                CalloutView calloutView = ((CalloutView) target);
                // When there is no controller, nothing is refreshed.
                if (calloutView.controller != null) {
                    calloutView.controller.refresh();
                }
                break;
            case 2:
                Word word = (Word)target;
                // In mode 1 the horizontal scroll is reset to zero while the vertical position is
                // kept, before the refresh and the posted redraw.
                if (word.mode == 1) {
                    word.scrollTo(0, word.getScrollY());
                }
                word.pageRoot.refresh();
                word.postInvalidate();
                break;
            case 3:
                zaaw helper = (zaaw) target;
                GoogleApiAvailabilityLight googleApiAvailabilityLight = helper.d;
                Context context = helper.c;
                // The call serves only as a null check on the availability object.
                googleApiAvailabilityLight.getClass();
                AtomicBoolean atomicBoolean = GooglePlayServicesUtilLight.a;
                // The static flag lets the cancellation run at most once: every later run sees
                // true and leaves at once.
                boolean andSet = atomicBoolean.getAndSet(true);
                if (andSet) break;
                try {
                    // A missing service or a SecurityException ends the case quietly.
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                    if (notificationManager != null) {
                        notificationManager.cancel(10436);
                    }
                    break;
                } catch (SecurityException ignored) {
                    break;
                }
            case 4:
                ((zabq) target).e();
                break;
            case 5:
                // Takes the service and the executor from p's two suppliers and requests a task
                // for the asset pack's p() value. It then attaches a success listener wrapping the
                // pack and a failure listener, reading the executor supplier once for each
                // listener.
                P0_2 p = (P0_2) target;
                W0_2 service = (W0_2) p.i.get();
                E_2 assetPack = p.a;
                PendingTask pendingTask = service.i(assetPack.p());
                Object executor = p.j.get();
                ServiceBridge serviceBridge = new ServiceBridge(assetPack);
                pendingTask.addOnSuccessListener((Executor) executor, serviceBridge);
                pendingTask.addOnFailureListener((Executor) p.j.get(), new a0(2));
                break;
            case 6:
                ((FilterImageActivity) this.target).saveButton.setClickable(true);
                break;
            case 7:
                ReaderView readerView = (ReaderView) target;
                // Only pages whose Selection key is selected are rescaled to the reader's current
                // scale and re-attached, in map iteration order.
                for (Map.Entry<Selection, View> entry : readerView.pageViews.entrySet()) {
                    if (entry.getKey().selected) {
                        View view = entry.getValue();
                        readerView.onPageScaled(view, readerView.scale);
                        readerView.onPageAttached(view);
                    }
                }
                break;
            case 8:
                // Priority 0 is Android's default, applied to the current thread before the
                // wrapped Runnable runs.
                android.os.Process.setThreadPriority(0);
                ((Runnable) this.target).run();
                break;
            case 9:
                QueueWorker worker = (QueueWorker) this.target;
                worker.getClass();
                // This case never returns. It processes each queued job in turn, and on
                // interruption it sets the interrupt flag again and keeps looping.
                while (true) {
                    try {
                        QueueWorker.Job job = (QueueWorker.Job) worker.queue.remove();
                        worker.process(job);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 10:
                CancelListenerHolder holder = (CancelListenerHolder) target;
                // The listener is read and called under the holder's lock; a null listener does
                // nothing.
                synchronized (holder.lock) {
                    OnCanceledListener onCanceledListener = (OnCanceledListener) holder.listener;
                    if (onCanceledListener != null) {
                        onCanceledListener.onCanceled();
                    }
                }
                break;
            default:
                // Sets a title such as "Book : Sheet1" from the spreadsheet title and the current
                // sheet's name. It then sends false, sends the action code used in case 0 and
                // posts a redraw.
                Spreadsheet spreadsheet = (Spreadsheet) target;
                SheetModel model = spreadsheet.workbook.getSheet(spreadsheet.sheetIndex);
                spreadsheet.control.handleAction(1073741824, spreadsheet.title + " : " + model.name);
                spreadsheet.control.handleAction(26, Boolean.FALSE);
                spreadsheet.control.handleAction(536870922, null);
                spreadsheet.postInvalidate();
                break;
        }
    }
}
