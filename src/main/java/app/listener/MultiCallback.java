package app.listener;

import android.content.Context;
import android.graphics.Point;

import androidx.media3.common.D_2;

import app.ads4.AdmobBannerHelper;
import app.ads4.AdmobInterstitialHelper;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.my.target.j0_2;

import com.zaldadex.upgradelib.helper.UpgradeHelper2;

import com.obrobex.admob.AdmobUtils;

import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

import ui.callback.IndexCallback;

import java.util.Date;

import androidx.media3.common.util.Util;

import trackselection.TrackSelector;

public final class MultiCallback implements IndexCallback, TrackSelector.TrackInfo.Factory, OnFailureListener, Continuation, OnPaidEventListener, j0_2.d_2 {
    public final int type;
    public final Object target;
    public final Object extra;

    public MultiCallback(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public ImmutableList createTrackGroups(int i, D_2 d_2Var, int[] iArr) {
        int i2 = ((int[]) this.extra)[i];
        TrackSelector.Parameters parameters = (TrackSelector.Parameters) this.target;
        int i3 = parameters.viewportWidth;
        int i4 = Integer.MAX_VALUE;
        int j;
        if (i3 != Integer.MAX_VALUE && (j = parameters.viewportHeight) != Integer.MAX_VALUE) {
            int i5 = Integer.MAX_VALUE;
            for (int i6 = 0; i6 < d_2Var.a; i6++) {
                androidx.media3.common.l_2 l_2Var = d_2Var.d[i6];
                int i7 = l_2Var.q;
                if (i7 > 0) {
                    int i8 = l_2Var.r;
                    if (i8 > 0) {
                        // Swap the viewport sides when the track's orientation differs from it
                        int width;
                        int height;
                        if (parameters.viewportOrientationMayChange && (i7 > i8) != (i3 > j)) {
                            height = i3;
                            width = j;
                        } else {
                            width = i3;
                            height = j;
                        }
                        int i9 = i7 * height;
                        int i10 = i8 * width;
                        Point point;
                        if (i9 >= i10) {
                            point = new Point(width, Util.ceilDivide(i10, i7));
                        } else {
                            point = new Point(Util.ceilDivide(i9, i8), height);
                        }
                        int i11 = l_2Var.q;
                        int i12 = i11 * i8;
                        if (i11 >= ((int) (point.x * 0.98f)) && i8 >= ((int) (point.y * 0.98f)) && i12 < i5) {
                            i5 = i12;
                        }
                    }
                }
            }
            i4 = i5;
        }
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i13 = 0; i13 < d_2Var.a; i13++) {
            int b = d_2Var.d[i13].b();
            builder.add(new TrackSelector.VideoTrackInfo(i, d_2Var, i13, parameters, iArr[i13], i2, i4 == Integer.MAX_VALUE || (b != -1 && b <= i4)));
        }
        return builder.build();
    }

    @Override // ui.callback.IndexCallback
    public void onIndexSelected(int i) {
        String str = TabFileFragment.TAB_ENTITY_KEY;
        TabFileFragment tabFileFragment = (TabFileFragment) this.target;
        if (!tabFileFragment.isReadyToLoad()) {
            return;
        }
        ThreadUtil.execute(new UiUpdateTask(tabFileFragment, (FileItem) this.extra, i));
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public void onPaidEvent(AdValue adValue) {
        switch (this.type) {
            case 4:
                AdmobBannerHelper admobBannerHelper = (AdmobBannerHelper) this.extra;
                String str = admobBannerHelper.adUnitId;
                AdManagerAdView baseAdView = admobBannerHelper.adView;
                ResponseInfo responseInfo;
                String a2;
                if (baseAdView != null && (responseInfo = baseAdView.getResponseInfo()) != null) {
                    a2 = responseInfo.getMediationAdapterClassName();
                } else {
                    a2 = null;
                }
                String str2 = admobBannerHelper.placementName;
                AdmobUtils.logPaidEvent((Context) this.target, adValue, str, a2, admobBannerHelper.sourceTag, str2);
                return;
            default:
                AdmobInterstitialHelper admobInterstitialHelper = (AdmobInterstitialHelper) this.extra;
                String str3 = admobInterstitialHelper.adUnitId;
                InterstitialAd zzbszVar = admobInterstitialHelper.interstitialAd;
                ResponseInfo responseInfo2;
                String a3;
                if (zzbszVar != null && (responseInfo2 = zzbszVar.getResponseInfo()) != null) {
                    a3 = responseInfo2.getMediationAdapterClassName();
                } else {
                    a3 = null;
                }
                String str4 = admobInterstitialHelper.placementName;
                AdmobUtils.logPaidEvent((Context) this.target, adValue, str3, a3, admobInterstitialHelper.sourceTag, str4);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        UpgradeHelper2.reportError();
        ((UpgradeHelper2.Callback) this.extra).onResult(null);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.target;
        Date date = (Date) this.extra;
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 metadata = configFetchHandler.h;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    configFetchHandler.h.g();
                } else {
                    configFetchHandler.h.f();
                }
            }
        }
        return task;
    }
}
