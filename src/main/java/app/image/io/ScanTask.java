package app.image.io;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import unreachable.com.google.android.gms.measurement.internal.zzfl;
import unreachable.com.google.android.gms.measurement.internal.zzkx;
import unreachable.com.google.android.gms.measurement.internal.zzo;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ScanTask implements Runnable {

    public final Object owner;
    public final Object contextOrResult;
    public final Object fileOrAppInfo;
    public final Object listenerOrParams;
    public final int type;

    public ScanTask(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.type = i;
        this.owner = obj;
        this.contextOrResult = obj2;
        this.fileOrAppInfo = obj3;
        this.listenerOrParams = obj4;
    }

    private final void scanAndNotify() {
        String saveToGallery;
        final ArrayList arrayList = new ArrayList();
        StorageHelper storageHelper = (StorageHelper) this.owner;
        String str = "";
        saveToGallery = StorageHelper.saveToGallery(storageHelper, (Context) this.contextOrResult, (File) this.fileOrAppInfo, str, (ConvertListener) this.listenerOrParams);
        StringDecoder.decode(str, "");
        // waits for any current holder of the shared lock
        synchronized (SyncLock.class) {}
        if (!TextUtils.isEmpty(saveToGallery)) {
            arrayList.add(saveToGallery);
        }
        StorageHelper.scanFileList((Context) this.contextOrResult, arrayList);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                scanAndNotify();
                return;
            default:
                AtomicReference atomicReference = (AtomicReference) this.contextOrResult;
                synchronized (atomicReference) {
                    try {
                        zzkx client = (zzkx) this.owner;
                        zzfl service = client.d;
                        if (service != null) {
                            zzo appInfo = (zzo) this.fileOrAppInfo;
                            atomicReference.set(service.a((Bundle) this.listenerOrParams, appInfo));
                            ((zzkx) this.owner).F();
                        } else {
                            client.zzj().f.b("Failed to get trigger URIs; not connected to service");
                        }
                    } catch (RemoteException e) {
                        ((zzkx) this.owner).zzj().f.c("Failed to get trigger URIs; remote exception", e);
                    } finally {
                        ((AtomicReference) this.contextOrResult).notify();
                    }
                }
                return;
        }
    }
}
