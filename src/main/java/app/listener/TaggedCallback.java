package app.listener;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;

import com.solrelix.iaplib.util.IapException;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbk;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzgdj;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import unreachable.com.google.android.gms.measurement.internal.zzfy;
import unreachable.com.google.android.gms.measurement.internal.zzhj;
import unreachable.com.google.android.gms.measurement.internal.zziv;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import android.app.Activity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.EOFException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.B_2;

import v4.TaskCallback;

import ui.callback.ItemListener;
import app.network.HttpRequest;
import app.files.CompositeCallback;
import app.background.ContextHolder;
import app.background2.InstallationInfo;
import app.conversion.BaseFileFragment;
import app.image.io.StringDecoder;
import spreadsheet.model.ServiceBridge;
import binary.BinaryReader;
import bitmap.BitmapInfo;
import callbacks.Listener;
import kotlin.coroutines.Continuation;
import handlers.Handler2;
import model.FileItem;
import observers.Observer;
import pdf.PdfDocument;
import pdf.cos.AnalyticsTarget;
import pdfobjects.AttributeMap;
import model.EventKeys;
import app.di.Receiver;
import reporting.AppInfo;
import services.ContextService;
import session.SessionStore;

public class TaggedCallback implements ItemListener, OnCompleteListener, Listener, Receiver, Observer, zzgdj, Handler2, zzv, TaskCallback, OnSuccessListener, OnFailureListener, OnCanceledListener {

    // Selects which role this instance plays; target is interpreted accordingly.
    public final int kind;
    public final Object target;

    public TaggedCallback() {
        kind = 15;
        target = new CountDownLatch(1);
    }

    public TaggedCallback(PdfDocument pdf) {
        kind = 5;
        target = new AttributeMap();
        ((AttributeMap) target).setItem(EventKeys.TYPE_KEY, EventKeys.TYPE_VALUE);
        pdf.trailer.setItem(EventKeys.ROOT_KEY, (AnalyticsTarget) target);
    }

    public TaggedCallback(PdfDocument pdf, AttributeMap attributes) {
        kind = 5;
        target = attributes;
    }

    public TaggedCallback(BinaryReader reader) throws EOFException {
        kind = 6;
        BitmapInfo info = new BitmapInfo();
        reader.readUnsignedInt();
        info.width = reader.readInt();
        info.height = reader.readInt();
        info.planes = reader.readUnsignedShort();
        info.bitCount = reader.readUnsignedShort();
        info.compression = (int) reader.readUnsignedInt();
        info.imageSize = (int) reader.readUnsignedInt();
        info.xPixelsPerMeter = reader.readInt();
        info.yPixelsPerMeter = reader.readInt();
        info.colorsUsed = (int) reader.readUnsignedInt();
        info.colorsImportant = (int) reader.readUnsignedInt();
        target = info;
    }

    public TaggedCallback(zzau generator) {
        kind = 9;
        Objects.requireNonNull(generator);
        target = generator;
    }

    public TaggedCallback(Object value, int type) {
        kind = type;
        target = value;
    }

    public TaggedCallback(String url, B_2 unused) {
        kind = 3;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        target = url;
    }

    public static void addCrashlyticsHeaders(HttpRequest request, AppInfo info) {
        putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", info.googleAppId);
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.2");
        putHeader(request, "Accept", "application/json");
        putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", info.deviceModel);
        putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", info.osBuildVersion);
        putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", info.osDisplayVersion);
        putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallationInfo) info.installIdProvider.getInstallIds()).installationId);
    }

    public static void putHeader(HttpRequest request, String key, String value) {
        if (value != null) {
            request.headers.put(key, value);
        }
    }

    public static HashMap buildAppInfoMap(AppInfo info) {
        HashMap map = new HashMap();
        map.put("build_version", info.buildVersion);
        map.put("display_version", info.displayVersion);
        map.put("source", Integer.toString(info.source));
        String instance = info.instanceId;
        if (!TextUtils.isEmpty(instance)) {
            map.put("instance", instance);
        }
        return map;
    }

    @Override
    public void onBooleanResult(boolean result) {
        Boolean boxed = result;
        ((Continuation) target).resumeWith(boxed);
    }

    @Override
    public void onAnalyticsEvent(String name, String origin, Bundle bundle) {
        boolean empty = TextUtils.isEmpty(name);
        zziv service = (zziv) target;
        if (!empty) {
            ((zzhj) service.a).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }

        ((zzhj) service.a).n.getClass();
        service.F("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void onItemSelected(FileItem item) {
    }

    @Override
    public void onError(String message) {
        Object result = ResultKt.createFailure(new IapException(3021, new RuntimeException(message == null ? "" : message)));
        ((Continuation) target).resumeWith(result);
    }

    @Override
    public void onDone() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onReset() {
        String key = TabFileFragment.TAB_ENTITY_KEY;
        TabFileFragment fragment = (TabFileFragment) target;
        if (fragment.isReadyToLoad()) {
            fragment.pendingReload = true;
            fragment.reloadData();
        }
    }

    @Override
    public Object get() {
        String packageName = ((Context) ((CompositeCallback) target).delegate).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public void applyThemeAttributes() {
        TypedValue value = new TypedValue();
        Resources.Theme theme = ((Activity) target).getTheme();
        theme.resolveAttribute(2130970046, value, true);
        if (theme.resolveAttribute(2130970044, value, true)) {
            theme.getDrawable(value.resourceId);
        }
        theme.resolveAttribute(2130969725, value, true);
        applyTheme(theme, value);
    }

    @Override
    public void onFinish() {
        BaseFileFragment base = (TabFileFragment) target;
        String key = TabFileFragment.TAB_ENTITY_KEY;
        if (base.isReadyToLoad()) {
            TabFileFragment fragment = (TabFileFragment) target;
            if (!fragment.pendingReload) {
                SmartRefreshLayout refresh = fragment.refreshLayout;
                if (refresh != null && refresh.getState() == RefreshState.Refreshing) {
                    return;
                }
                fragment.getClass();
                StringDecoder.decode("", "");
                fragment.tabEntity.getTitle();
                synchronized (SyncLock.class) {
                }
                ThreadUtil.execute(new DispatchRunnable(fragment, 0));
            }
        }
    }

    public void resetState() {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        ((MainActivity) target).gdprState = 1;
        SessionStore store = SessionStore.getInstance();
        store.sessionId = null;
        store.userToken = null;
        store.lastEvent = null;
        SessionStore.instance = null;
        MainActivity activity = (MainActivity) target;
        if (activity.resumeEnabled && activity.canShowAds && !activity.isFinishing() && !((MainActivity) target).isDestroyed()) {
            ((MainActivity) target).handler.sendEmptyMessage(22);
        }
    }

    public void markPaused() {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        MainActivity activity = (MainActivity) target;
        activity.gdprDone = true;
        activity.gdprState = 2;
    }

    public void applyTheme(Resources.Theme theme, TypedValue value) {
        if (theme.resolveAttribute(2130969614, value, true)) {
            int resourceId = value.resourceId;
            if (resourceId != 0) {
                ((Activity) target).setTheme(resourceId);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        Exception error = task.getException();
        kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) target;
        if (error == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(ResultKt.createFailure(error));
        }
    }

    @Override
    public void onFailure(Exception error) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                return "  BitmapInfo\n" + ((BitmapInfo) target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public AnalyticsTarget getDelegate() {
        return (AttributeMap) target;
    }

    @Override
    public Object zza_5() {
        Context context = (Context) ((ContextHolder) ((ServiceBridge) target).target).target;
        return new ContextService(context);
    }

    @Override
    public void zza(zzs level, String message, List params, boolean isPrimary, boolean isSecondary) {
        int ordinal = level.ordinal();
        ServiceBridge bridge = (ServiceBridge) target;
        zzfy logger;
        switch (ordinal) {
            case 0:
                logger = bridge.zzj().m;
                break;
            case 1:
                if (isPrimary) {
                    logger = bridge.zzj().g;
                } else if (!isSecondary) {
                    logger = bridge.zzj().h;
                } else {
                    logger = bridge.zzj().f;
                }
                break;
            case 3:
                logger = bridge.zzj().n;
                break;
            case 4:
                if (isPrimary) {
                    logger = bridge.zzj().j;
                } else if (!isSecondary) {
                    logger = bridge.zzj().k;
                } else {
                    logger = bridge.zzj().i;
                }
                break;
            default:
                logger = bridge.zzj().l;
        }

        int size = params.size();
        if (size == 1) {
            logger.c(message, params.get(0));
        } else if (size != 2) {
            if (size != 3) {
                logger.b(message);
            } else {
                logger.d(message, params.get(0), params.get(1), params.get(2));
            }
        } else {
            logger.a(params.get(0), message, params.get(1));
        }
    }

    @Override
    public void zza(Throwable error) {
        com.google.android.gms.ads.internal.zzv.D.h.zzw(error, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        zzau generator = (zzau) target;
        AtomicInteger integer;
        zzaa.d(generator.k, "sgf", new Pair<>("sgf_reason", error.getMessage()), new Pair<>("se", "query_g"), new Pair<>("ad_format", AdFormat.BANNER.name()), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString((integer = generator.C).get())));

        int logLevel = zze.b;
        zzo.d();
        zzbcv zzkf = zzbde.zzkf;
        zzbd adSettings = zzbd.d;

        // Retry the web view setup while the retry flag is on and the attempt limit is not reached.
        if ((Boolean) adSettings.c.zzb(zzkf) && !generator.B.get()) {
            int andIncrement = integer.getAndIncrement();
            zzbcv zzkg = zzbde.zzkg;
            if (andIncrement < ((Integer) adSettings.c.zzb(zzkg)).intValue()) {
                generator.C0();
            }
        }
    }

    @Override
    public void zzb(Object result) {
        zzbk signals = (zzbk) result;
        int logLevel = zze.b;
        zzo.b("Initialized webview successfully for SDKCore.");
        zzbcv zzkf = zzbde.zzkf;
        if ((Boolean) zzbd.d.c.zzb(zzkf)) {
            zzau generator = (zzau) target;
            zzaa.d(generator.k, "sgs", new Pair<>("se", "query_g"), new Pair<>("ad_format", AdFormat.BANNER.name()), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(generator.C.get())));
            generator.B.set(true);
        }
    }
}
