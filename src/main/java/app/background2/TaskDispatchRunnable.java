/*
 * Runnable that carries an integer type, a target and a payload and, when run, switches on type to
 * do one of many unrelated deferred jobs. These cover crash-report initialization, font loading,
 * storing an item, updating file lists, centering a tab, delivering a billing result, analytics
 * session and service calls, and Task continuation plumbing. How target and payload are cast
 * depends only on type, so the caller must pair them correctly or run throws ClassCastException.
 * Any type not matched by a case treats target as a Callable and payload as the TaskResult that
 * receives its outcome.
 */
package app.background2;

import android.graphics.Typeface;
import android.os.RemoteException;
import android.view.View;

import unreachable.androidx.appcompat.widget.ScrollingTabContainerView;

import unreachable.com.google.android.gms.internal.measurement.zzdg;
import unreachable.com.google.android.gms.measurement.internal.zzbf;
import unreachable.com.google.android.gms.measurement.internal.zzfl;
import unreachable.com.google.android.gms.measurement.internal.zzfw;
import unreachable.com.google.android.gms.measurement.internal.zzhj;
import unreachable.com.google.android.gms.measurement.internal.zzin;
import unreachable.com.google.android.gms.measurement.internal.zziv;
import unreachable.com.google.android.gms.measurement.internal.zzkx;
import unreachable.com.google.android.gms.measurement.internal.zznp;
import unreachable.com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import unreachable.com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.billing.BillingServiceConnection;
import app.billing.BillingLogs;

import cache.CacheHelper;

import entity.StoredItem;

import model.FileItem;

import androidx.core.content.res.ResourcesCompat;

import links.LinkSettings;

import app.json.JsonHelper;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import measurement.SessionHelper;

import purchase.PurchaseCallback;

import storage.StorageManager;

import tasks.CallbackExecutor;
import tasks.TaskCallback;
import tasks.TaskResult;

import v4.MeasurementPreferences;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class TaskDispatchRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final Object payload;

    public TaskDispatchRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes the same three values in a different order; the boolean is not stored or read.
     */
    public TaskDispatchRunnable(Object payload, int type, Object target, boolean b) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The listener is called while holding the monitor of container.handler, so the call is
     * serialized with any code that synchronizes on that same handler object.
     */
    private void runOnMonitor() {
        TaskCallback container = (TaskCallback) target;
        synchronized (container.handler) {
            ((OnCompleteListener) container.listener).onComplete((Task) payload);
        }
    }

    @Override
    public void run() {
        switch (type) {
            // -----------------------------------------------------------
            // Run the controller's initialization with the given settings
            // -----------------------------------------------------------
            case 0: {
                com.google.firebase.crashlytics.internal.settings.a_2 settings =
                    (com.google.firebase.crashlytics.internal.settings.a_2) payload;
                // payload must be the crash settings type and target an ActivityStateUtils.
                ActivityStateUtils.initialize((ActivityStateUtils) target, settings);
                break;
            }

            // -----------------------------------------------------------
            // PdfApplication — load three font resources into the holder
            // -----------------------------------------------------------
            case 1: {
                PdfApplication app = (PdfApplication) payload;
                Typeface tf1 = ResourcesCompat.getFont(app, 2131296256);
                // The font objects are stored straight into the LinkSettings fields; any font load
                // that fails throws out of run.
                LinkSettings settings = (LinkSettings) target;
                settings.primary = tf1;
                settings.secondary = ResourcesCompat.getFont(app, 2131296258);
                settings.tertiary = ResourcesCompat.getFont(app, 2131296257);
                break;
            }

            // -----------------------------------------------------------
            // Store the item through the storage manager
            // -----------------------------------------------------------
            case 2: {
                CacheHelper cacheHelper = CacheHelper.getInstance();
                int storageType = StorageManager.storageType;
                StoredItem item = (StoredItem) payload;
                // prepare is called on the shared CacheHelper before the insert into starDb.
                cacheHelper.prepare();
                ((StorageManager) target).starDb.insert(item);
                break;
            }

            // -----------------------------------------------------------
            // AdLoadState — merge an updated FileItem into the list and
            // into the current file or folder
            // -----------------------------------------------------------
            case 3: {
                AdLoadState state = (AdLoadState) target;
                FileItem item = (FileItem) payload;
                try {
                    // Every list entry with the same id gets the new state copied in, duplicates
                    // included, and null entries are skipped. The loop does not stop at the first
                    // match.
                    for (int i = 0; i < state.items.size(); ++i) {
                        FileItem existing = state.items.get(i);
                        if (existing != null && existing.id == item.id) {
                            SyncLock.copyState(existing, item);
                        }
                    }
                    // Files and folders are tracked in separate slots. A slot is replaced only
                    // when it is empty or already holds the same id, so a different selection
                    // stays. Example: with currentFile id 7, an update for id 9 leaves currentFile
                    // unchanged.
                    if (!item.isFolder()) {
                        FileItem current = state.currentFile;
                        if (current == null || current.id == item.id) {
                            state.currentFile = item;
                        }
                    } else {
                        FileItem pending = state.currentFolder;
                        if (pending == null || pending.id == item.id) {
                            state.currentFolder = item;
                        }
                    }
                } catch (Throwable e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                break;
            }

            // -----------------------------------------------------------
            // AdLoadState — collect favorite items with their JSON
            // timestamp and pass them to the listener
            // -----------------------------------------------------------
            case 4: {
                AdLoadState state = (AdLoadState) target;
                try {
                    ArrayList<FileItem> favorites = new ArrayList<>();
                    for (int i = 0; i < state.items.size(); ++i) {
                        FileItem item = state.items.get(i);
                        if (item.isFolder()) continue;
                        boolean isFav = JsonHelper.isFavorite(item.settingsJson);
                        String rawJson = item.settingsJson;
                        long timestamp = 0L;
                        // timestamp stays 0 when the settings text is not JSON-like, has no fav_t
                        // key, or fails to parse. A parse failure is only printed, so the item is
                        // still listed if isFav is true. Example: {"fav_t":42} gives favoriteTime
                        // 42.
                        if (JsonHelper.isJsonLike(rawJson)) {
                            try {
                                JSONObject obj = new JSONObject(rawJson);
                                if (obj.has("fav_t")) {
                                    timestamp = obj.optLong("fav_t", 0L);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Only favorites are mutated and collected; other items keep their fields
                        // as they were.
                        if (isFav) {
                            item.favorite = isFav;
                            item.favoriteTime = timestamp;
                            favorites.add(item);
                        }
                    }
                    // The same list instance goes to submitList with mode 2 and then to the
                    // callback. If either throws, the catch below handles it and the callback may
                    // not run.
                    state.submitList(favorites, 2);
                    ((OnListLoadedCallback) payload).onListLoaded(favorites);
                } catch (Throwable e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                break;
            }

            // -----------------------------------------------------------
            // ScrollingTabContainerView — smooth-scroll tab to center
            // -----------------------------------------------------------
            case 5: {
                View childView = (View) payload;
                int scrollX = childView.getLeft();
                ScrollingTabContainerView tabContainer =
                    (ScrollingTabContainerView) target;
                // Centers the child: scroll x = child left − (container width − child width) / 2,
                // using integer division. Example: left 500, container 400 and child 100 give 500
                // − 150 = 350. A negative result asks smoothScrollTo for a position left of the
                // start.
                tabContainer.smoothScrollTo(
                    scrollX - (tabContainer.getWidth() - childView.getWidth()) / 2,
                    0);
                tabContainer.a = null;
                break;
            }

            // -----------------------------------------------------------
            // Log a fixed billing result and pass it to the callback
            // -----------------------------------------------------------
            case 6: {
                // The result is always the same static object; it is logged with
                // BillingLogs.create(24, 3, result) before the callback receives it.
                BillingServiceConnection.Client ackCallback = (BillingServiceConnection.Client) payload;
                com.android.billingclient.api.BillingResult result =
                    com.android.billingclient.api.b_2.k;
                ackCallback.logEvent(
                    BillingLogs.create(24, 3, result));
                ((PurchaseCallback) target).onBillingResult(result);
                break;
            }

            // -----------------------------------------------------------
            // zziv — return session ID
            // -----------------------------------------------------------
            case 7: {
                zziv zzivInstance = (zziv) target;
                SessionHelper sessionHelper = zzivInstance.q();
                Long sessionId;
                // Without analytics storage consent no lookup is made, and the callback below gets
                // null.
                if (!sessionHelper.getPreferences().getConsentSettings().i(zzin.zza.ANALYTICS_STORAGE)) {
                    sessionHelper.zzj().k.b("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    MeasurementPreferences preferences = sessionHelper.getPreferences();
                    // The stored id is reused only while the session is not expired at the current
                    // time and the stored id is non-zero; otherwise the result is null.
                    if (!preferences.isSessionExpired(System.currentTimeMillis())
                            && sessionHelper.getPreferences().lastSessionId.get() != 0L) {
                        sessionId = sessionHelper.getPreferences().lastSessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                zzhj host = (zzhj) zzivInstance.a;
                zzdg callback = (zzdg) payload;
                // A present id is handed on together with the callback. A null id goes straight to
                // callback.zza(null), and a RemoteException from that call is only logged.
                if (sessionId != null) {
                    zznp np2 = host.l;
                    zzhj.b(np2);
                    np2.I(callback, sessionId);
                } else {
                    try {
                        callback.zza(null);
                    } catch (RemoteException e) {
                        zzfw fw = host.i;
                        zzhj.d(fw);
                        fw.f.c("getSessionId failed with exception", e);
                    }
                }
                break;
            }

            // -----------------------------------------------------------
            // zziv — set the reference and notify the waiting thread
            // -----------------------------------------------------------
            case 8: {
                AtomicReference ref = (AtomicReference) payload;
                // Holding the reference's monitor is required for notify; the finally wakes any
                // thread waiting on it even when computing the value throws.
                synchronized (ref) {
                    try {
                        zziv zzivInstance = (zziv) target;
                        AtomicReference ref2 = (AtomicReference) payload;
                        zzhj host = (zzhj) zzivInstance.a;
                        ref2.set(host.g.s(
                            host.j().u(),
                            zzbf.O));
                    } finally {
                        ((AtomicReference) payload).notify();
                    }
                }
                break;
            }

            // -----------------------------------------------------------
            // zzkx — deliver measurementEnabled to service
            // -----------------------------------------------------------
            case 9: {
                zzo zzoValue = (zzo) payload;
                zzkx zzkxInstance = (zzkx) target;
                zzfl client = zzkxInstance.d;
                // With no client nothing is sent and only a failure is logged. F() runs only after
                // o0 returns without a RemoteException.
                if (client == null) {
                    zzkxInstance.zzj().f.b(
                        "Failed to send measurementEnabled to service");
                } else {
                    try {
                        client.o0(zzoValue);
                        zzkxInstance.F();
                    } catch (RemoteException e) {
                        zzkxInstance.zzj().f.c(
                            "Failed to send measurementEnabled to the service", e);
                    }
                }
                break;
            }

            // -----------------------------------------------------------
            // Continuation — complete the result with the continuation's
            // output
            // -----------------------------------------------------------
            case 10: {
                Task task = (Task) payload;
                boolean completed = task.isCanceled();
                TaskCallback container = (TaskCallback) target;
                // A cancelled source task cancels the result without calling the continuation.
                if (completed) {
                    ((TaskResult) container.listener).setCanceled();
                } else {
                    Object result;
                    try {
                        result = ((Continuation) container.handler).then(task);
                    } catch (Exception e) {
                        // A RuntimeExecutionException with an Exception cause is unwrapped, so the
                        // result carries that cause rather than the wrapper.
                        if (e instanceof RuntimeExecutionException
                                && e.getCause() instanceof Exception) {
                            ((TaskResult) container.listener)
                                .setException((Exception) e.getCause());
                        } else {
                            ((TaskResult) container.listener).setException(e);
                        }
                        // Leaving here skips setResult, so the result is completed exactly once.
                        break;
                    }
                    ((TaskResult) container.listener).setResult(result);
                }
                break;
            }

            // -----------------------------------------------------------
            // Notify the completion listener while holding its lock
            // -----------------------------------------------------------
            case 11:
                runOnMonitor();
                break;

            // -----------------------------------------------------------
            // Success continuation — chain the returned task
            // -----------------------------------------------------------
            case 12: {
                TaskCallback container = (TaskCallback) target;
                Task task = (Task) payload;
                Task nextTask;
                try {
                    // getResult can itself throw, so both the result fetch and the continuation
                    // are inside this try.
                    nextTask = ((SuccessContinuation) container.handler).then(task.getResult());
                } catch (Exception e) {
                    // A CancellationException cancels the container, a RuntimeExecutionException
                    // with an Exception cause fails it with that cause, and anything else fails it
                    // with the exception as caught.
                    boolean cancelled = e instanceof CancellationException;
                    if (cancelled) {
                        container.cancel();
                    } else if (e instanceof RuntimeExecutionException
                            && e.getCause() instanceof Exception) {
                        container.onFailure((Exception) e.getCause());
                    } else {
                        container.onFailure(e);
                    }
                    break;
                }
                // A continuation that returns null fails the container with a NullPointerException
                // instead of leaving it pending.
                if (nextTask == null) {
                    container.onFailure(
                        new NullPointerException("Continuation returned null"));
                } else {
                    CallbackExecutor exec =
                        TaskExecutors.b;
                    // The container is registered for success, failure and cancel on the same
                    // executor, so whichever way nextTask ends is passed on to the container.
                    nextTask.addOnSuccessListener(exec, container);
                    nextTask.addOnFailureListener(exec, container);
                    nextTask.addOnCanceledListener(exec, container);
                }
                break;
            }

            // -----------------------------------------------------------
            // Default — invoke callable and complete task
            // -----------------------------------------------------------
            default: {
                // Exceptions are stored as thrown; any other Throwable, such as an Error, is
                // wrapped in a RuntimeException before being stored.
                TaskResult bgTask = (TaskResult) payload;
                try {
                    bgTask.setResult(((Callable) target).call());
                } catch (Exception e) {
                    bgTask.setException(e);
                } catch (Throwable t) {
                    bgTask.setException(new RuntimeException(t));
                }
                break;
            }
        }
    }
}
