package app.zip.task;

import android.content.Intent;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import unreachable.com.google.android.gms.measurement.internal.zzae;
import unreachable.com.google.android.gms.measurement.internal.zzbd;
import unreachable.com.google.android.gms.measurement.internal.zzfl;
import unreachable.com.google.android.gms.measurement.internal.zzhj;
import unreachable.com.google.android.gms.measurement.internal.zziv;
import unreachable.com.google.android.gms.measurement.internal.zzkp;
import unreachable.com.google.android.gms.measurement.internal.zzkx;
import unreachable.com.google.android.gms.measurement.internal.zzlw;
import unreachable.com.google.android.gms.measurement.internal.zznc;
import unreachable.com.google.android.gms.measurement.internal.zzno;
import unreachable.com.google.android.gms.measurement.internal.zznp;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.assetpacks.E0_2;
import com.google.android.play.core.assetpacks.F0_2;
import com.google.android.play.core.assetpacks.r0_2;
import com.google.android.play.core.assetpacks.x0_2;
import com.google.android.play.core.assetpacks.y0_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import compat.RecreateHelper;
import app.files.listener.RecordListListener;
import model.FileItem;
import app.files.store.FileRecordStore;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import kotlin.Unit;
import app.tasks.TaskListenerEntry;
import tasks.TaskResult;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CancellableContinuation;

import ltd.sd.common.core.service.DownloadService;

import net.lingala.zip4j.exception.ZipException;

// Runs one of several actions, chosen by kind, on the two objects it was given.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    private void refreshImages() {
        try {
            System.currentTimeMillis();
            AdLoadState state = (AdLoadState) this.first;
            ArrayList<FileItem> allRecords = FileRecordStore.loadAllRecords(state.context);
            String message = "";
            for (FileItem item : allRecords) {
                if (item.hasImageList() || item.hasPageImages()) {
                    String settings = item.settingsJson;
                    ArrayList<Image> jsonToImages = JsonHelper.jsonToImages(item.imagesJson);
                    item.settingsJson = JsonHelper.setPageCount(jsonToImages.size(), settings);
                    if (item.totalSize <= 0) {
                        item.totalSize = FileUtils3.getTotalSize(jsonToImages);
                    }
                    if (!jsonToImages.isEmpty()) {
                        Image img = jsonToImages.get(0);
                        String path = img.getPath();
                        String endPath = img.getEndPath();
                        // Prefer the processed image when it exists on disk
                        if (!TextUtils.isEmpty(endPath) && new File(endPath).exists()) {
                            path = endPath;
                        }
                        item.previewPath = path;
                    }
                }
            }
            String tag = "";
            StringDecoder.log(tag, message);
            allRecords.size();
            // Waits until no other thread holds the lock
            synchronized (SyncLock.class) {
            }
            state.submitList(allRecords, 4);
            StringDecoder.log(tag, message);
            System.currentTimeMillis();
            SyncLock.markStep();
            OnListLoadedCallback callback = (OnListLoadedCallback) this.second;
            callback.onListLoaded(allRecords);
            StringDecoder.log(tag, message);
            System.currentTimeMillis();
            SyncLock.markStep();
        } catch (Throwable th) {
            FirebaseCrashlytics.getInstance().recordException(th);
            th.printStackTrace();
        }
    }

    private void reloadFolders() {
        try {
            StringDecoder.log("", "");
            // Waits until no other thread holds the lock
            synchronized (SyncLock.class) {
            }
            AdLoadState state = (AdLoadState) this.first;
            ArrayList<FileItem> loadValidRecords = FileRecordStore.loadValidRecords(state.context);
            StringDecoder.log("", "");
            loadValidRecords.size();
            SyncLock.markLoaded();
            state.applyRecords(loadValidRecords);
            ArrayList<FileItem> filtered = new ArrayList<>();
            AdLoadState.filterRecords((AdLoadState) this.first, filtered, loadValidRecords);
            ((AdLoadState) this.first).submitList(filtered, 3);
            RecordListListener listener = (RecordListListener) this.second;
            listener.onRecordsReady(filtered);
        } catch (Throwable th) {
            FirebaseCrashlytics.getInstance().recordException(th);
            th.printStackTrace();
        }
    }

    private void onConnected() {
        synchronized (((zzlw) this.first)) {
            ((zzlw) this.first).a = false;
            if (!((zzlw) this.first).c.B()) {
                ((zzlw) this.first).c.zzj().n.b("Connected to service");
                zzkx client = ((zzlw) this.first).c;
                zzfl remote = (zzfl) this.second;
                client.n();
                client.d = remote;
                client.F();
                client.E();
            }
        }
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                ExtractTask zipTask = (ExtractTask) this.first;
                ExecutorService executorService = zipTask.executor;
                try {
                    zipTask.execute((ExtractTask.Source) this.second, zipTask.monitor);
                    return;
                } catch (ZipException e) {
                    return;
                } finally {
                    executorService.shutdown();
                }
            case 1:
                RuntimeException targetException;
                try {
                    Method withReason = RecreateHelper.stopMethod;
                    Object argument = this.first;
                    Object receiver = this.second;
                    if (withReason != null) {
                        withReason.invoke(receiver, argument, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    RecreateHelper.legacyStopMethod.invoke(receiver, argument, Boolean.FALSE);
                    return;
                } catch (RuntimeException e) {
                    targetException = e;
                    if (targetException.getClass() != RuntimeException.class || targetException.getMessage() == null || !targetException.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw targetException;
                } catch (Throwable th) {
                    return;
                }
            case 2:
                jp.co.cyberagent.android.gpuimage.a_2 renderer = (jp.co.cyberagent.android.gpuimage.a_2) this.first;
                GPUImageFilter previous = renderer.a;
                renderer.a = (GPUImageFilter) this.second;
                if (previous != null) {
                    previous.destroy();
                }
                renderer.a.ifNeedInit();
                GLES20.glUseProgram(renderer.a.getProgram());
                renderer.a.onOutputSizeChanged(renderer.h, renderer.i);
                return;
            case 3:
                ((r0_2) this.second).b.b((Intent) this.first);
                return;
            case 4:
                y0_2 listenerHolder = (y0_2) this.second;
                listenerHolder.getClass();
                x0_2 update = (x0_2) this.first;
                String label = update.b;
                long amount = update.d;
                listenerHolder.a.a(update.c, amount, label);
                return;
            case 5:
                F0_2 notifier = (F0_2) this.second;
                notifier.getClass();
                E0_2 event = (E0_2) this.first;
                String eventLabel = event.b;
                long eventAmount = event.e;
                notifier.a.a(event.d, eventAmount, eventLabel);
                return;
            case 6:
                refreshImages();
                return;
            case 7:
                reloadFolders();
                return;
            case 8:
                Unit unitValue = Unit.INSTANCE;
                ((CancellableContinuation) this.second).resumeUndispatched((kotlinx.coroutines.android.HandlerDispatcher) this.first, unitValue);
                return;
            case 9:
                DownloadService owner = (DownloadService) this.second;
                DownloadService worker = (DownloadService) this.first;
                try {
                    DownloadService.prepareDownload(worker, owner);
                    DownloadService.performDownload(worker, owner);
                    DownloadService.finishDownload(worker, owner);
                } catch (Exception e2) {
                    e2.printStackTrace();
                } finally {
                    worker.handler.sendEmptyMessage(0);
                }
                return;
            case 10:
                zziv measurement = (zziv) this.first;
                measurement.n();
                measurement.r();
                Bundle bundle = (Bundle) this.second;
                String name = bundle.getString("name");
                String origin = bundle.getString("origin");
                Preconditions.checkNotEmpty(name);
                Preconditions.checkNotEmpty(origin);
                Preconditions.checkNotNull(bundle.get("value"));
                if (!((zzhj) measurement.a).e()) {
                    measurement.zzj().n.b("Conditional property not set since app measurement is disabled");
                    return;
                }
                zzno property = new zzno(bundle.getLong("triggered_timestamp"), bundle.get("value"), name, origin);
                zzbd triggeredEvent;
                zzbd timedOutEvent;
                zzbd expiredEvent;
                try {
                    zznp utils = measurement.m();
                    bundle.getString("app_id");
                    triggeredEvent = utils.A(bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), origin, 0, true);
                    zznp utils2 = measurement.m();
                    bundle.getString("app_id");
                    timedOutEvent = utils2.A(bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0, true);
                    zznp utils3 = measurement.m();
                    bundle.getString("app_id");
                    expiredEvent = utils3.A(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0, true);
                } catch (IllegalArgumentException unused) {
                    return;
                }
                zzae conditional = new zzae(bundle.getString("app_id"), origin, property, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                zzhj host = (zzhj) measurement.a;
                host.m().u(conditional);
                return;
            case 11:
                ((zziv) this.first).C((Boolean) this.second, true);
                return;
            case 12:
                zzkx client = (zzkx) this.first;
                zzfl remote = client.d;
                if (remote == null) {
                    client.zzj().f.b("Failed to send current screen to service");
                    return;
                }
                try {
                    zzkp screen = (zzkp) this.second;
                    if (screen == null) {
                        remote.F(0, null, null, ((zzhj) client.a).a.getPackageName());
                    } else {
                        remote.F(screen.c, screen.a, screen.b, ((zzhj) client.a).a.getPackageName());
                    }
                    client.F();
                    return;
                } catch (RemoteException e3) {
                    client.zzj().f.c("Failed to send current screen to the service", e3);
                    return;
                }
            case 13:
                onConnected();
                return;
            case 14:
                zznc scheduler = (zznc) this.second;
                scheduler.W();
                scheduler.zzl().n();
                if (scheduler.p == null) {
                    scheduler.p = new ArrayList();
                }
                scheduler.p.add((Runnable) this.first);
                scheduler.Y();
                return;
            case 15:
                TaskListenerEntry entry = (TaskListenerEntry) this.first;
                Task task2;
                try {
                    Continuation continuation = (Continuation) entry.source;
                    Task task = (Task) this.second;
                    task2 = (Task) continuation.then(task);
                } catch (RuntimeExecutionException e4) {
                    if (e4.getCause() instanceof Exception) {
                        ((TaskResult) entry.target).setException((Exception) e4.getCause());
                        return;
                    }
                    ((TaskResult) entry.target).setException(e4);
                    return;
                } catch (Exception e5) {
                    ((TaskResult) entry.target).setException(e5);
                    return;
                }
                if (task2 == null) {
                    entry.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                Executor executor = com.google.common.util.concurrent.MoreExecutors.directExecutor();
                task2.addOnSuccessListener(executor, entry);
                task2.addOnFailureListener(executor, entry);
                task2.addOnCanceledListener(executor, entry);
                return;
            default:
                synchronized (((TaskListenerEntry) this.first).source) {
                    OnFailureListener onFailureListener = (OnFailureListener) ((TaskListenerEntry) this.first).target;
                    if (onFailureListener != null) {
                        Exception failure = ((Task) this.second).getException();
                        Preconditions.checkNotNull(failure);
                        onFailureListener.onFailure(failure);
                    }
                }
                return;
        }
    }

    public DispatchRunnable(Object second, int kind, Object first, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
