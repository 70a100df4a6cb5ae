package app.image.io;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import unreachable.com.google.android.gms.measurement.internal.zzfl;
import unreachable.com.google.android.gms.measurement.internal.zzkx;
import unreachable.com.google.android.gms.measurement.internal.zzo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class QueryTask implements Runnable {

  public final Object owner;
  public final Object contextOrResult;
  public final String label;
  public final Object fileOrName;
  public final Object listenerOrAppInfo;

  public final int type;

  public QueryTask(StorageHelper storageHelper, Context context, File file, String str, ConvertListener convertListener) {
    this.type = 0;
    this.owner = storageHelper;
    this.contextOrResult = context;
    this.fileOrName = file;
    this.label = str;
    this.listenerOrAppInfo = convertListener;
  }

  public QueryTask(zzkx client, AtomicReference atomicReference, String str, String str2, zzo appInfo) {
    this.type = 1;
    this.contextOrResult = atomicReference;
    this.label = str;
    this.fileOrName = str2;
    this.listenerOrAppInfo = appInfo;
    this.owner = client;
  }

  @Override  // java.lang.Runnable
  public final void run() {
    switch (type) {
      case 0:
        ArrayList arrayList = new ArrayList();
        String str2 = this.label;
        ConvertListener convertListener = (ConvertListener) this.listenerOrAppInfo;
        File file = (File) this.fileOrName;
        StorageHelper storageHelper = (StorageHelper) this.owner;
        Context context = (Context) this.contextOrResult;
        String saveToGallery = StorageHelper.saveToGallery(storageHelper, context, file, str2, convertListener);
        if (!TextUtils.isEmpty(saveToGallery)) {
          arrayList.add(saveToGallery);
        }
        StorageHelper.scanFileList(context, arrayList);
        return;
      default:
        AtomicReference atomicReference = (AtomicReference) this.contextOrResult;
        synchronized (atomicReference) {
          try {
            zzkx client = (zzkx) this.owner;
            zzfl service = client.d;
            if (service == null) {
              client.zzj().f.d("(legacy) Failed to get conditional properties; not connected to service", null, this.label, (String) this.fileOrName);
              ((AtomicReference) this.contextOrResult).set(Collections.emptyList());
            } else {
              if (TextUtils.isEmpty(null)) {
                atomicReference.set(service.c(this.label, (String) this.fileOrName, (zzo) this.listenerOrAppInfo));
              } else {
                atomicReference.set(service.I(null, this.label, (String) this.fileOrName));
              }
              ((zzkx) this.owner).F();
            }
          } catch (RemoteException e) {
            ((zzkx) this.owner).zzj().f.d("(legacy) Failed to get conditional properties; remote exception", null, this.label, e);
            ((AtomicReference) this.contextOrResult).set(Collections.emptyList());
          } finally {
            ((AtomicReference) this.contextOrResult).notify();
          }
        }
    }
  }
}
