/*
 * Runs one of several unrelated jobs chosen by type, casting target and argument to what that case
 * expects. Types 0 and 1 filter a copy of the manager's file list, sort it with key 3 and pass it
 * to a list-loaded callback. Type 2 forwards an unminimize bundle. Types 3 to 6 step through
 * measurement-service objects. Any other type delivers a task result to a success listener. A type
 * paired with the wrong objects fails with ClassCastException when run.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

import app.conversion.BaseFileFragment;

import unreachable.com.google.android.gms.measurement.internal.zzab;
import unreachable.com.google.android.gms.measurement.internal.zzfl;
import unreachable.com.google.android.gms.measurement.internal.zzhn;
import unreachable.com.google.android.gms.measurement.internal.zzkx;
import unreachable.com.google.android.gms.measurement.internal.zzlw;
import unreachable.com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import customtabs.CallbackForwarder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import app.json.JsonHelper;

import model.FileItem;

import tasks.SuccessListenerHolder;

import v4.DelayedTask;
import v4.MeasurementScope;

public final class TaskDispatcher implements Runnable {
    public final int type;
    public final Object argument;
    public final Object target;

    /**
     * The second parameter becomes target and the third becomes argument, the reverse of the field
     * declaration order.
     */
    public TaskDispatcher(int i6, Object obj, Object obj2) {
        this.type = i6;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AdLoadState pdfBuildManager2 = (AdLoadState) this.target;
                // Filtering a copy leaves the manager's own list untouched.
                ArrayList arrayList = new ArrayList(pdfBuildManager2.getItems());
                ListIterator listIterator = arrayList.listIterator();
                while (listIterator.hasNext()) {
                    FileItem fileItem = (FileItem) listIterator.next();
                    // Keeps only encrypted items that are pending or already parsed. Items that
                    // are neither pending nor parsed are dropped even when encrypted.
                    if (fileItem.isPending()) {
                        if (!fileItem.encrypted) {
                            listIterator.remove();
                        }
                    } else if (JsonHelper.isParsed(fileItem.settingsJson)) {
                        if (!fileItem.encrypted) {
                            listIterator.remove();
                        }
                    } else {
                        listIterator.remove();
                    }
                }
                pdfBuildManager2.sortFiles(arrayList, 3);
                ((OnListLoadedCallback) ((BaseFileFragment) this.argument)).onListLoaded(arrayList);
                return;
            case 1:
                AdLoadState pdfBuildManager3 = (AdLoadState) this.target;
                OnListLoadedCallback onListLoadedCallback = (OnListLoadedCallback) this.argument;
                // With no callback, nothing is computed.
                if (onListLoadedCallback != null) {
                    try {
                        ArrayList arrayList2 = new ArrayList();
                        // Reads the items field directly, while case 0 goes through getItems().
                        arrayList2.addAll(pdfBuildManager3.items);
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it = arrayList2.iterator();
                        while (it.hasNext()) {
                            FileItem fileItem2 = (FileItem) it.next();
                            // Keeps only items whose isReady() is true.
                            if (fileItem2.isReady()) {
                                arrayList3.add(fileItem2);
                            }
                        }
                        pdfBuildManager3.sortFiles(arrayList3, 3);
                        onListLoadedCallback.onListLoaded(arrayList3);
                        return;
                    } catch (Throwable th) {
                        FirebaseCrashlytics.getInstance().recordException(th);
                        th.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                Bundle bundle = (Bundle) this.argument;
                CallbackForwarder callbackForwarder = (CallbackForwarder) this.target;
                callbackForwarder.callback.onUnminimized(bundle);
                return;
            case 3:
                Object obj = this.argument;
                ((MeasurementScope) obj).zzd();
                // When zzab.a() is true, this same dispatcher is passed to zzl().w and run returns
                // without touching the delayed task.
                if (zzab.a()) {
                    ((MeasurementScope) obj).zzl().w(this);
                    return;
                }
                DelayedTask delayedTask = (DelayedTask) this.target;
                // A non-zero scheduledAt marks the task as pending. It is reset to 0 before
                // execute, so running this dispatcher again finds 0 and does nothing.
                boolean wasScheduled = delayedTask.scheduledAt != 0L;
                delayedTask.scheduledAt = 0L;
                if (wasScheduled) {
                    delayedTask.execute();
                    return;
                }
                return;
            case 4:
                zzhn zzhn = (zzhn) this.target;
                // W() is called on the held object before M() receives the argument.
                zzhn.a.W();
                zzhn.a.M((zzo) this.argument);
                return;
            case 5:
                zzo zzo = (zzo) this.argument;
                zzkx zzkx = (zzkx) this.target;
                zzfl zzfl = zzkx.d;
                // With no connection, only the failure is logged and F() is skipped. A
                // RemoteException is logged, but F() still runs.
                if (zzfl == null) {
                    zzkx.zzj().f.b("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        zzfl.e(zzo);
                    } catch (RemoteException e) {
                        zzkx.zzj().f.c("Failed to reset data on the service: remote exception", e);
                    }
                    zzkx.F();
                }
                return;
            case 6:
                zzlw zzlw = (zzlw) this.target;
                ComponentName componentName = (ComponentName) this.argument;
                zzkx zzkx2 = zzlw.c;
                zzkx2.n();
                // Acts only while d is set. It clears d, logs the component name, then calls n()
                // and z().
                if (zzkx2.d != null) {
                    zzkx2.d = null;
                    zzkx2.zzj().n.c("Disconnected from device MeasurementService", componentName);
                    zzkx2.n();
                    zzkx2.z();
                    return;
                }
                return;
            default:
                SuccessListenerHolder holder = (SuccessListenerHolder) this.target;
                // The listener is read and invoked under holder.lock. getResult() is only called
                // when a listener is set.
                synchronized (holder.lock) {
                    OnSuccessListener onSuccessListener = (OnSuccessListener) holder.listener;
                    if (onSuccessListener != null) {
                        onSuccessListener.onSuccess(((Task) this.argument).getResult());
                    }
                }
                return;
        }
    }

    /**
     * Fixes type 0, with the manager as target and the callback as argument. The callback must be
     * a BaseFileFragment, or the cast throws ClassCastException.
     */
    public TaskDispatcher(AdLoadState pdfBuildManager, OnListLoadedCallback onListLoadedCallback) {
        this.type = 0;
        this.target = pdfBuildManager;
        this.argument = (BaseFileFragment) onListLoadedCallback;
    }
}
