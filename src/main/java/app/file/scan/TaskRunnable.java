/*
 * Like MultiTaskRunnable, it carries a kind plus two untyped objects so that many small jobs can
 * be posted as a single Runnable type. run() switches on kind and casts first and second to
 * whatever that branch expects. Branches pad a view for the navigation bar, deliver an EventBus
 * post, upload a GL texture, fan pack state out to listeners, load or filter file lists, hand
 * camera picks to the filter screen, detach reader pages, report billing and browser callbacks,
 * and handle measurement properties. Any unlisted kind fills a shared AtomicReference. The extra
 * constructors fix the kind or reorder the slots, so what a task does depends both on its kind and
 * on which object landed in which slot.
 */
package app.file.scan;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import unreachable.com.google.android.gms.internal.play_billing.zzai;
import unreachable.com.google.android.gms.measurement.internal.zzae;
import unreachable.com.google.android.gms.measurement.internal.zzbd;
import unreachable.com.google.android.gms.measurement.internal.zzbf;
import unreachable.com.google.android.gms.measurement.internal.zzhj;
import unreachable.com.google.android.gms.measurement.internal.zziv;
import unreachable.com.google.android.gms.measurement.internal.zzno;
import unreachable.com.google.android.gms.measurement.internal.zznp;
import com.google.android.play.core.assetpacks.B_2;
import com.google.android.play.core.assetpacks.I_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unreachable.org.greenrobot.eventbus.EventBus;
import dispatch3.PendingPost;
import post.PendingPostQueue;
import app.files.store.FileRecordStore;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import app.listener.TabFileFragment;
import lib.pdfeditor.view.ReaderView;
import model.FileItem;
import state.StateListener;
import filter.ImageFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;
import app.billing.BillingServiceConnection;
import app.billing.BillingLogs;
import billing.ResultListener;
import browser.SessionCallbackHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import app.background2.AdRequestHolder;
import ui.callback.ListCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Represents a task that can be run asynchronously.
 *
 * <p>The kind of the task is provided at the time of creation
 * and selects which action runs.</p>
 */
public final class TaskRunnable implements Runnable {

    /**
     * Kinds 0 to 11 each have their own branch; any other value runs the default AtomicReference
     * branch.
     */
    public final int kind;

    /**
     * Each slot is typed only by the branch that reads it.
     */
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 1 with a new PendingPostQueue built with 5 in first and the bus in second; each run
     * polls exactly one post from that queue.
     */
    public TaskRunnable(EventBus eventBus) {
        this.kind = 1;
        this.first = new PendingPostQueue(5);
        this.second = eventBus;
    }

    /**
     * Kind 5 with the callback in first and the state in second, which is the order the kind 5
     * branch casts.
     */
    public TaskRunnable(AdLoadState adLoadState, OnListLoadedCallback callback) {
        this.kind = 5;
        this.first = callback;
        this.second = adLoadState;
    }

    /**
     * Takes second ahead of kind in the argument list; the boolean only selects this overload.
     */
    public TaskRunnable(Object second, int kind, Object first, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Used by kind 3: first is the dispatcher whose d set holds StateListener entries, and second
     * is the state passed to each listener.
     */
    private void dispatchCallbacks() {
        B_2 taskDispatcher = (B_2) first;
        I_2 downloadTask = (I_2) second;

        synchronized (taskDispatcher) {
            // Iterating over a copy of d lets a listener change d during onUpdate without breaking
            // the loop. The dispatcher's lock is held for every call, so each listener runs while
            // holding it.
            for (Iterator iterator = new HashSet<>(taskDispatcher.d).iterator(); iterator.hasNext();) {
                StateListener callback = (StateListener) iterator.next();
                callback.onUpdate(downloadTask);
            }
        }
    }

    /**
     * Used by kind 4: second is an AdLoadState whose context is used to load every stored record,
     * and first is the ListCallback that receives them.
     */
    private void sendPages() {
        StringDecoder.decode("AG8bdB1IKmwjZSo-Zj5KPgxnInRwaT1zDUQ0QSVsF2k-ZUYpVT48dDJydA==", "yVIQMY5b");
        synchronized (SyncLock.class) {
        }
        ArrayList<FileItem> files = FileRecordStore.loadAllRecords(((AdLoadState)this.second).context);

        StringDecoder.decode("Pm8idC1IEGwHZTY-UD4OPnRnPHQDaShzNkQaQV9sEGkAZX8pZT4QbhMsJWwCRFJGI2w8c2tzM3onKFEgDiA=", "kfxJBx3V");
        files.size();

        // SyncLock.refresh() runs before the callback, so the callback is invoked only after the
        // refresh completes.
        SyncLock.refresh();
        ListCallback callback = (ListCallback)first;
        callback.onItemsLoaded(files);
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:{
                PDFPreviewActivity activity = (PDFPreviewActivity)this.second;

                boolean shouldAdjustNavBar = SystemBarUtils.hasNavigationBar(activity);

                // Same as MultiTaskRunnable kind 0, except the padded view is also the measured
                // view: first is the view and second is the activity.
                View v  = (View)first;
                v.setPadding(0, 0, 0, shouldAdjustNavBar ? SystemBarUtils.getViewInsetHeight(v, false) : 0);
                break;
            }
            case 1: {
                PendingPostQueue queue = (PendingPostQueue)this.first;
                // Each run removes exactly one post. An empty queue throws IllegalStateException
                // instead of doing nothing.
                PendingPost pendingPost = queue.poll();
                if (pendingPost != null) {
                    EventBus eventBus = (EventBus) this.second;
                    eventBus.deliver(pendingPost);
                    break;
                } else {
                    throw new IllegalStateException("No pending post available");
                }
            }
            case 2:{
                ImageFilter filter = (ImageFilter)this.second;
                // The texture is loaded at most once: -1 means no texture yet. A null or recycled
                // bitmap leaves it at -1, so a later run can try again.
                if (filter.textureId == -1) {
                    Bitmap bitmap = (Bitmap)this.first;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // Selects the active texture unit before the upload. GLES20 calls only
                        // take effect on a thread with a current GL context.
                        GLES20.glActiveTexture(33987);
                        int textureId = OpenGlUtils.loadTexture(bitmap, -1);
                        // The returned id replaces the -1 marker, so later runs skip the upload.
                        filter.textureId = textureId;
                    }
                }
                break;
            }
            case 3:{
                dispatchCallbacks();
                break;
            }
            case 4:
                sendPages();
                break;
            case 5:{
                AdLoadState adLoadState = (AdLoadState)this.second;
                // Works on a copy, so the state's own list changes only through submitList.
                ArrayList<FileItem> items = new ArrayList<>(adLoadState.getItems());
                ListIterator<FileItem> iterator = items.listIterator();
                // Deleted items are always dropped, and unverified items are also dropped when
                // their settings JSON is invalid. For example, a verified item that is not deleted
                // stays, an unverified item with invalid JSON goes, and an unverified item with
                // valid JSON stays unless it is deleted.
                while (iterator.hasNext()) {
                    FileItem item = iterator.next();
                    if (!item.isVerified()) {
                        if (JsonHelper.isValid(item.settingsJson)) {
                            if (item.deleted) {
                                // Removing through the iterator avoids a
                                // ConcurrentModificationException during the scan.
                                iterator.remove();
                            }
                        } else {
                            iterator.remove();
                        }
                    } else {
                        if (item.deleted) {
                            iterator.remove();
                        }
                    }
                }
                // The filtered list is submitted with 3, and then the same list instance is passed
                // to the callback.
                adLoadState.submitList(items, 3);
                ((OnListLoadedCallback)this.first).onListLoaded(items);
                break;
            }
            case 6: {
                // Kind 6 keeps the items that are not skipped and have a recent time above 0,
                // writing that time into each kept item's recentTime.
                AdLoadState adLoadState = (AdLoadState)this.second;
                try {
                    ArrayList<FileItem> result = new ArrayList<>();
                    for (int i = 0; i < adLoadState.items.size(); i++) {
                        FileItem fi = adLoadState.items.get(i);
                        if (!fi.isSkipped()) {
                            long m = JsonHelper.getRecentTime(fi.settingsJson);
                            if (m > 0) {
                                // Kept items are modified in place, so the new recentTime is also
                                // visible through adLoadState.items.
                                fi.recentTime = m;
                                result.add(fi);
                            }
                        }
                    }
                    adLoadState.submitList(result, 1);
                    ((TabFileFragment)this.first).onListLoaded(result);
                } catch (Throwable e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                break;
            }
            case 7:{
                StringDecoder.decode("cGE7ZTphL2M4aQxpQXlVPg==", "iW3VHnxg");
                StringDecoder.decode("ZDdHNlE-Bz5yPkQ-Cz5GPn8-Wz5ScwJhG3QRcgJwG201ZxJzT2FMdCMgGXJacFhlL2Q=", "MhTwo9tA");

                // Kind 7: second is the holder with the progress dialog and the camera activity,
                // and first is the list of new image entries.
                AdRequestHolder requestHolder = (AdRequestHolder) this.second;
                ((ProgressDialogHelper)requestHolder.progressDialog).dismissDialog();

                CameraActivity activity = (CameraActivity) requestHolder.activity;
                StringDecoder.decode("M2EPYWE=", "D09UgKsg");
                StringDecoder.decode("HnU5KAthGGUFYQVjGmlGaT55d2okdjs6bDNwKV09UOXCjLGI2D09", "ZzioYBhm");

                ImageSelection.getInstance(activity);
                // Copies the current selection, appends the new entries after it and then replaces
                // the selection, so earlier picks stay ahead of the new ones.
                ArrayList uris = new ArrayList<>(ImageSelection.selectedImages);

                uris.addAll((ArrayList)first);
                ImageSelection.getInstance(activity);
                ImageSelection.setSelectedImages(uris);

                // The pending flag is set whether or not the activity is paused; openFilter runs
                // now only when CameraActivity.isPaused is false.
                CameraActivity.isFilterPending = true;

                if (!CameraActivity.isPaused) {
                    activity.openFilter();
                }
                break;
            }
            case 8: {
                // Kind 8: first is the page view and second is the ReaderView that is told the
                // page was detached.
                View v = (View) first;
                ((ReaderView) second).onPageDetached(v);
                break;
            }
            case 9: {
                BillingServiceConnection.Client listener = (BillingServiceConnection.Client) first;
                listener.getClass();

                // Kind 9: first is the billing client and second the listener. The fixed result
                // b_2.k is logged with 24 and 9 and then passed to the listener together with
                // zzai.zzk().
                com.android.billingclient.api.BillingResult ak = com.android.billingclient.api.b_2.k;
                listener.logEvent(BillingLogs.create(24, 9, ak));

                zzai zzak = zzai.zzk();
                ResultListener resultListener = (ResultListener) second;
                resultListener.onResult(ak, zzak);
                break;
            }
            case 10: {
                // Kind 10: first is the extras bundle and second is the holder whose callback
                // receives onWarmupCompleted.
                SessionCallbackHolder customTabsSessionToken = (SessionCallbackHolder) second;
                customTabsSessionToken.callback.onWarmupCompleted((Bundle) first);
                break;
            }
            case 11:
                // Kind 11: second is a zziv and first is a bundle describing a conditional
                // property. n() and r() run before the bundle is read.
                zziv zzivVar = (zziv)this.second;
                zzivVar.n();
                zzivVar.r();
                Bundle bundle = (Bundle)this.first;
                String string = bundle.getString("name");
                // A missing or empty name throws IllegalArgumentException here, before the enabled
                // check.
                Preconditions.checkNotEmpty(string);
                zzhj zzhjVar = (zzhj)zzivVar.a;
                // When e() returns false, the method logs and stops without building anything.
                if (!zzhjVar.e()) {
                    zzivVar.zzj().n.b("Conditional property not cleared since app measurement is disabled");
                    break;
                }
                // A property entry built from the bundle's name, with 0, a null value and an empty
                // string.
                zzno zznoVar = new zzno(0L, null, string, "");
                zzbd expiredEvent;
                try {
                    zznp zznpVar = zzivVar.m();
                    bundle.getString("app_id");
                    expiredEvent = zznpVar.A(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException e) {
                    break;
                }
                // Assembles the conditional property from the bundle's app id, creation time,
                // active flag, trigger name, trigger timeout, time to live and the expired event,
                // then passes it to u() on m().
                zzae zzaeVar = new zzae(bundle.getString("app_id"), "", zznoVar, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                zzhjVar.m().u(zzaeVar);
                break;
            default:{
                // Default: first is an AtomicReference and second is a zziv. The value is set
                // while holding the reference's own monitor, which notify() requires. notify()
                // sits in finally so a waiting thread wakes even when the lookup throws.
                synchronized ((AtomicReference)first) {
                    try {
                        zziv zzivVar2 = (zziv) this.second;
                        ((AtomicReference)first).set(((zzhj)zzivVar2.a).g.o(((zzhj)zzivVar2.a).j().u(), zzbf.P));
                    } finally {
                        ((AtomicReference)first).notify();
                    }
                }
                break;
            }
        }
    }
}
