package app.pagelist;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.view.WordViewAdapter;

import com.google.android.gms.ads.internal.util.zzb;
import unreachable.com.google.android.gms.measurement.internal.zzfw;
import unreachable.com.google.android.gms.measurement.internal.zzhc;
import unreachable.com.google.android.gms.measurement.internal.zzhj;
import unreachable.com.google.android.gms.measurement.internal.zziv;
import unreachable.com.google.android.gms.measurement.internal.zzr;
import com.google.android.play.core.assetpacks.E_2;
import com.google.android.play.core.assetpacks.P0_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import lib.android.wps.system.beans.pagelist.APageListItem;

import v4.MeasurementPreferences;

public final class PageTask implements Runnable {
    public final Object payload;

    public final int kind;
    
    public PageTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((APageListItem) payload).update();
                return;
            case 1:
                final View view = (View) payload;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(view, 1);
                return;
            case 2:
                final WordViewAdapter adapter = (WordViewAdapter) payload;
                if (!adapter.disposed) {
                    adapter.control.handler.refresh();
                }
                return;
            case 3: {
                E_2 t = ((P0_2) this.payload).a;
                Iterator packDirs = t.f().iterator();

                // Remove version folders whose staleness marker has expired
                while (packDirs.hasNext()) {
                    File assetPackDir = (File) packDirs.next();
                    if (assetPackDir.listFiles() != null) {
                        File[] listFiles = assetPackDir.listFiles();
                        for (File versionFiles : listFiles) {
                            File staleFile = new File(versionFiles, "stale.tmp");
                            if (staleFile.exists() && System.currentTimeMillis() - staleFile.lastModified() > E_2.e) {
                                E_2.h(versionFiles);
                            }
                        }
                    }
                }

                for (File assetPackDir : (ArrayList<File>) t.f()) {
                    if (assetPackDir.listFiles() != null) {
                        E_2.g(assetPackDir);
                        long appVersion = E_2.b(assetPackDir, false);
                        if (t.b.a() != appVersion) {
                            File staleFile = new File(new File(assetPackDir, String.valueOf(appVersion)), "stale.tmp");

                            try {
                                staleFile.createNewFile();
                            } catch (IOException e) {
                                Object[] args = new Object[0];
                                E_2.c.b("Could not write staleness marker.", args);
                            }
                        }

                        File[] internalFiles = assetPackDir.listFiles();
                        for (File versionDir : internalFiles) {
                            E_2.g(versionDir);
                        }
                    }
                }

                if (new File(t.e(), "_tmp").exists()) {
                    File[] internalDir = new File(t.e(), "_tmp").listFiles();
                    for (File internalFile : internalDir) {
                        if (System.currentTimeMillis() - internalFile.lastModified() > E_2.d) {
                            E_2.h(internalFile);
                        } else {
                            E_2.g(internalFile);
                        }
                    }
                }
                return;
            }

            case 4:
                final zzb task = (zzb) payload;
                final Thread currentThread = Thread.currentThread();
                zzb.zzc(task, currentThread);
                task.zza();
                return;
            case 5:
                final RotateImageActivity activity = (RotateImageActivity) payload;
                if (activity.selectedView != null) {
                    int x = (int) activity.selectedView.getX();
                    int right = activity.selectedView.getWidth() + x;
                    ScreenUtils.updateScreenSize(activity);
                    activity.scrollView.scrollTo(
                            right - ScreenUtils.screenWidth/2, 0
                    );
                }
                return;
            default:
                zzr fakeNativeAds2 = ((zziv) payload).p;
                zzhj host = fakeNativeAds2.a;
                zzhc mAppMeasurementInstance = host.j;
                zzhj.d(mAppMeasurementInstance);
                mAppMeasurementInstance.n();
                if (fakeNativeAds2.b()) {
                    boolean isCacheValid = fakeNativeAds2.c();
                    final zziv fakeNativeAds = host.p;
                    MeasurementPreferences fakeNativeAds3 = host.h;
                    if (isCacheValid) {
                        zzhj.b(fakeNativeAds3);
                        fakeNativeAds3.referrer.set(null);
                        Bundle campaignMap = new Bundle();
                        campaignMap.putString("source", "(not set)");
                        campaignMap.putString("medium", "(not set)");
                        campaignMap.putString("_cis", "intent");
                        campaignMap.putLong("_cc", 1L);
                        zzhj.c(fakeNativeAds);
                        fakeNativeAds.R("auto", "_cmpx", campaignMap);
                    } else {
                        zzhj.b(fakeNativeAds3);
                        String referrer = fakeNativeAds3.referrer.get();
                        if (TextUtils.isEmpty(referrer)) {
                            final zzfw mAppMeasurementInstance2 = host.i;
                            zzhj.d(mAppMeasurementInstance2);
                            mAppMeasurementInstance2.g.b("Cache still valid but referrer not found");
                        } else {
                            zzhj.b(fakeNativeAds3);
                            long j = (fakeNativeAds3.referrerTime.get() / 3600000L) - 1;
                            final long millis = j * 3600000L;
                            final Uri parse = Uri.parse(referrer);
                            Bundle bundle = new Bundle();
                            Pair<String, Bundle> pair = new Pair<>(parse.getPath(), bundle);
                            for (String key : parse.getQueryParameterNames()) {
                                bundle.putString(key, parse.getQueryParameter(key));
                            }
                            ((Bundle) pair.second).putLong("_cc", millis);
                            zzhj.c(fakeNativeAds);
                            fakeNativeAds.R(
                                    pair.first == null ? "app" : (String) pair.first,
                                    "_cmp",
                                    (Bundle) pair.second);
                        }
                        zzhj.b(fakeNativeAds3);
                        fakeNativeAds3.referrer.set(null);
                    }
                    zzhj.b(fakeNativeAds3);
                    fakeNativeAds3.referrerTime.set(0L);
                }
        }
    }
}
