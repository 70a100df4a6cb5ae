package app.dispatch;

import app.background.ActionHandler;
import app.background.AppUtils;
import app.background.MediaSourceEvents;
import app.conversion.ConvertCallback;
import app.conversion.HomeFragment;
import app.conversion.BaseFileFragment.ItemListener.PdfSaveCallback;
import app.export.DebugLog;
import app.files.store.FileRecordStore;
import ui.callback.Action;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import app.picker.grid.FileListAdapter;
import app.velterix.ItemHolder;
import app.sharehandler.SharedFileImporter;
import app.tracking.BannerData;
import app.tracking.LinkHandler;
import app.tracking.UrlFormatter;
import app.util.SortConfig;
import permission.PermissionChecker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.widget.ProgressBar;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.Timeline;
import unreachable.androidx.media3.exoplayer.ExoPlayerImpl;
import unreachable.androidx.media3.exoplayer.ExoPlayerImplInternal;
import unreachable.androidx.media3.exoplayer.PlaybackInfo;
import unreachable.androidx.media3.exoplayer.PlaylistTimeline;
import androidx.media3.exoplayer.audio.AudioEventDispatcher;
import androidx.media3.exoplayer.audio.AudioSink;
import unreachable.androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import com.inmobi.ads.AdMetaInfo;
import unreachable.com.inmobi.ads.InMobiBanner;
import com.inmobi.media.S0_2;
import com.inmobi.media.ec_2;
import com.inmobi.media.l2_2;
import com.inmobi.media.we;
import com.inmobi.media.x2_2;
import com.inmobi.media.z5_2;
import com.my.target.H_2;
import com.my.target.Z_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainLaunchActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PasswordDialogCallbacks;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.fileimport.FileImportFragment;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.StorageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlinx.coroutines.B_2;

import deferred.DeferredSlot;
import inject.Deferred;
import inject.ResultHandler;
import model.FileItem;
import video.VideoEventDispatcher;

public final class LambdaTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public LambdaTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    private void importSharedUri() {
        MainLaunchActivity mainLaunchActivity = (MainLaunchActivity) this.target;
        Uri uri = (Uri) this.payload;
        SharedFileImporter.ready = true;
        int entranceCode = SharedFileImporter.entranceCode;
        if (entranceCode == -1) {
            ActionHandler actionHandler = SharedFileImporter.actionHandler;
            if (actionHandler != null) {
                actionHandler.applyLaunchState(entranceCode, true);
            }
            return;
        }
        if (!B_2.r(mainLaunchActivity)) {
            ActionHandler actionHandler = SharedFileImporter.actionHandler;
            if (actionHandler != null) {
                actionHandler.applyLaunchState(SharedFileImporter.entranceCode, SharedFileImporter.ready);
            }
            return;
        }
        if (!PermissionChecker.hasFileAccess(mainLaunchActivity)) {
            InputStream inputStream = null;
            try {
                try {
                    mainLaunchActivity.grantUriPermission(StringDecoder.decode("", ""), uri, 1);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                inputStream = mainLaunchActivity.getContentResolver().openInputStream(uri);
                if (!SharedFileImporter.isImporting()) {
                    float availableStorageMb = StorageUtils.getAvailableStorageMb();
                    long size;
                    if (inputStream != null) {
                        size = inputStream.available();
                    } else {
                        size = 0L;
                    }
                    float fileSizeMb = new BigDecimal(size * 1.0F / 1024.0F / 1024.0F).setScale(2, 4).floatValue();
                    synchronized (SyncLock.class) {
                    }
                    // Not enough free space for the shared file
                    if (fileSizeMb > availableStorageMb) {
                        ImageSelection.getInstance(mainLaunchActivity).setProgress(fileSizeMb);
                        SharedFileImporter.entranceCode = -2;
                    }
                }
            } catch (Exception e) {
                SharedFileImporter.ready = false;
                e.getMessage();
                DebugLog.awaitLockC();
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        DebugLog.awaitLockC();
        boolean ready = SharedFileImporter.ready;
        if (ready && SharedFileImporter.entranceCode == -2 || !ready) {
            ActionHandler actionHandler = SharedFileImporter.actionHandler;
            if (actionHandler != null) {
                actionHandler.applyLaunchState(SharedFileImporter.entranceCode, ready);
            }
        } else {
            Intent intent = mainLaunchActivity.getIntent();
            String type = intent != null ? intent.getType() : null;
            SharedFileImporter.importFile(mainLaunchActivity, uri, type, 0);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    NamedThreadFactory namedThreadFactory = (NamedThreadFactory) this.target;
                    android.os.Process.setThreadPriority(namedThreadFactory.priority);
                    StrictMode.ThreadPolicy threadPolicy = namedThreadFactory.policy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    ((Runnable) this.payload).run();
                    return;
                }
            case 1:
                {
                    Callable callable = (Callable) this.target;
                    CloseClickListener2.CallbackFuture future = (CloseClickListener2.CallbackFuture) this.payload;
                    try {
                        future.set(callable.call());
                    } catch (Exception e) {
                        future.setException(e);
                    }
                    return;
                }
            case 2:
                importSharedUri();
                return;
            case 3:
                {
                    PDFPreviewActivity pDFPreviewActivity = (PDFPreviewActivity) this.target;
                    MessageUtils.showMessageToast(pDFPreviewActivity, pDFPreviewActivity.getResources().getString(R.string.error_enter_pdf_password));
                    PDFPreviewActivity.ActionCallback actionCallback = (PDFPreviewActivity.ActionCallback) this.payload;
                    if (actionCallback != null) {
                        actionCallback.onCancel();
                    }
                    return;
                }
            case 4:
                {
                    PasswordDialogCallbacks passwordDialogCallbacks = (PasswordDialogCallbacks) this.target;
                    PDFPreviewActivity pDFPreviewActivity2 = passwordDialogCallbacks.activity;
                    String extraInfo = pDFPreviewActivity2.currentDocument.settingsJson;
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    String password = JsonHelper.getPassword(extraInfo);
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    String str = (String) this.payload;
                    if (!TextUtils.equals(str, password)) {
                        String withPassword = JsonHelper.setPassword(extraInfo, str);
                        String withPageCount = JsonHelper.setPageCount(pDFPreviewActivity2.pdfCore.countPages(), withPassword);
                        FileItem fileItem = pDFPreviewActivity2.currentDocument;
                        fileItem.settingsJson = withPageCount;
                        FileRecordStore.updateRecord(pDFPreviewActivity2, fileItem);
                    }
                    return;
                }
            case 5:
                {
                    VideoEventDispatcher videoEventDispatcher = (VideoEventDispatcher) this.target;
                    ExoPlayerImpl.ComponentListener componentListener = videoEventDispatcher.listener;
                    Exception exc = (Exception) this.payload;
                    componentListener.this$0.analyticsCollector.onVideoCodecError(exc);
                    return;
                }
            case 6:
                {
                    SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                    SurfaceTexture oldSurfaceTexture = sphericalGLSurfaceView.surfaceTexture;
                    Surface oldSurface = sphericalGLSurfaceView.surface;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                    Surface surface = new Surface(surfaceTexture);
                    sphericalGLSurfaceView.surfaceTexture = surfaceTexture;
                    sphericalGLSurfaceView.surface = surface;
                    for (SphericalGLSurfaceView.VideoSurfaceListener listener : sphericalGLSurfaceView.videoSurfaceListeners) {
                        listener.onVideoSurfaceCreated(surface);
                    }
                    if (oldSurfaceTexture != null) {
                        oldSurfaceTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 7:
                {
                    ExoPlayerImpl player = (ExoPlayerImpl) this.target;
                    ExoPlayerImplInternal.PlaybackInfoUpdate update = (ExoPlayerImplInternal.PlaybackInfoUpdate) this.payload;
                    int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                    if (update.positionDiscontinuity) {
                        player.pendingDiscontinuityReason = update.discontinuityReason;
                        player.pendingDiscontinuity = true;
                    }
                    if (update.hasPlayWhenReadyChangeReason) {
                        player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                    }
                    if (pendingAcks == 0) {
                        Timeline newTimeline = update.playbackInfo.timeline;
                        if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                            player.maskingWindowIndex = -1;
                            player.maskingWindowPositionMs = 0L;
                        }
                        if (!newTimeline.isEmpty()) {
                            List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                            SyncLock.checkState(timelines.size() == player.mediaSourceHolderSnapshots.size());
                            for (int i = 0; i < timelines.size(); i++) {
                                ((ExoPlayerImpl.MediaSourceHolderSnapshot) player.mediaSourceHolderSnapshots.get(i)).timeline = (Timeline) timelines.get(i);
                            }
                        }
                        boolean positionDiscontinuity = true;
                        long discontinuityWindowStartPositionUs;
                        if (player.pendingDiscontinuity) {
                            if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                                positionDiscontinuity = false;
                            }
                            if (positionDiscontinuity) {
                                if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                    PlaybackInfo playbackInfo = update.playbackInfo;
                                    MediaSourceEvents.PeriodKey periodId = playbackInfo.periodId;
                                    long startPositionUs = playbackInfo.discontinuityStartPositionUs;
                                    Object periodUid = periodId.periodUid;
                                    Timeline.Period period = player.period;
                                    newTimeline.getPeriodByUid(periodUid, period);
                                    discontinuityWindowStartPositionUs = startPositionUs + period.positionInWindowUs;
                                } else {
                                    discontinuityWindowStartPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                                }
                            } else {
                                discontinuityWindowStartPositionUs = -9223372036854775807L;
                            }
                        } else {
                            discontinuityWindowStartPositionUs = -9223372036854775807L;
                            positionDiscontinuity = false;
                        }
                        player.pendingDiscontinuity = false;
                        player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityWindowStartPositionUs, -1);
                    }
                    return;
                }
            case 8:
                {
                    ArrayList arrayList = (ArrayList) this.payload;
                    ImportImageActivity importImageActivity = (ImportImageActivity) this.target;
                    try {
                        AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
                        String imagesJson = JsonHelper.imagesToJson(arrayList);
                        FileItem fileItem = importImageActivity.fileItem;
                        fileItem.imagesJson = imagesJson;
                        SortConfig sortConfig = importImageActivity.sortConfig;
                        fileItem.sortType = sortConfig.sortType;
                        fileItem.sortOrder = sortConfig.sortOrder;
                        fileItem.updateTime = System.currentTimeMillis();
                        FileItem currentItem = importImageActivity.fileItem;
                        currentItem.state = 0;
                        FileRecordStore.updateRecord(importImageActivity, currentItem);
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                    return;
                }
            case 9:
                {
                    FileImportFragment fileImportFragment = (FileImportFragment) this.target;
                    if (fileImportFragment.isUiReady()) {
                        ArrayList arrayList2 = (ArrayList) this.payload;
                        if (arrayList2 != null) {
                            ArrayList arrayList3 = fileImportFragment.items;
                            arrayList3.clear();
                            arrayList3.addAll(arrayList2);
                            FileListAdapter fileListAdapter = fileImportFragment.adapter;
                            if (fileListAdapter != null) {
                                fileListAdapter.updateItems(arrayList3, fileImportFragment.sorter, false);
                            }
                        }
                        fileImportFragment.hideLoadingView();
                    }
                    return;
                }
            case 10:
                InMobiBanner.a((InMobiBanner) this.target, (Action) this.payload);
                return;
            case 11:
                S0_2.c((S0_2) this.target, (ec_2) this.payload);
                return;
            case 12:
                we.a((we) this.target, (AdMetaInfo) this.payload);
                return;
            case 13:
                we.b((we) this.target, (Map) this.payload);
                return;
            case 14:
                x2_2.a((l2_2) this.target, (z5_2) this.payload);
                return;
            case 15:
                {
                    String link = UrlFormatter.format((String) this.target, true);
                    if (link != null) {
                        new LinkHandler().openLink((Context) this.payload, link, null, null);
                    }
                    return;
                }
            case 16:
                {
                    H_2 h_2 = (H_2) this.target;
                    View view = h_2.g;
                    Context context = view.getContext();
                    BannerData bannerData = h_2.a;
                    h_2.f = Z_2.a(bannerData, 1, null, context);
                    h_2.d = new WeakReference<>(view);
                    ((ProgressBar) this.payload).setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    com.my.target.n_2 oldTracker = h_2.b;
                    if (oldTracker != null) {
                        oldTracker.f();
                    }
                    com.my.target.n_2 tracker = h_2.b = new com.my.target.n_2(bannerData.statHolder, bannerData.content, true);
                    if (h_2.i) {
                        tracker.c(view);
                    }
                    return;
                }
            case 17:
                {
                    Context context2 = (Context) this.target;
                    if (!(context2 instanceof Activity) || B_2.r((Activity) context2)) {
                        context2.startActivity((Intent) this.payload);
                        if (context2 instanceof Activity) {
                            ((Activity) context2).overridePendingTransition(0, 0);
                        }
                    }
                    return;
                }
            case 18:
                {
                    Context context3 = ((ItemHolder) this.target).activity;
                    MessageUtils.postToast(context3, context3.getString(R.string.txt_image_changed) + StringDecoder.decode("", "") + ((Image) this.payload).getName());
                    return;
                }
            case 19:
                {
                    AudioEventDispatcher audioEventDispatcher = (AudioEventDispatcher) this.target;
                    ExoPlayerImpl.ComponentListener componentListener = audioEventDispatcher.listener;
                    AudioSink.AudioTrackConfig audioTrackConfig = (AudioSink.AudioTrackConfig) this.payload;
                    componentListener.this$0.analyticsCollector.onAudioTrackInitialized(audioTrackConfig);
                    return;
                }
            case 20:
                {
                    AudioEventDispatcher audioEventDispatcher2 = (AudioEventDispatcher) this.target;
                    audioEventDispatcher2.listener.this$0.analyticsCollector.onAudioDecoderReleased((String) this.payload);
                    return;
                }
            case 21:
                FileRecordStore.updateRecord(((PdfSaveCallback) this.target).holder.fragment.getActivity(), (FileItem) this.payload);
                return;
            case 22:
                FileRecordStore.updateRecord(((ConvertCallback) this.target).fragment.getActivity(), (FileItem) this.payload);
                return;
            case 23:
                {
                    Fragment fragment = (Fragment) this.target;
                    if (B_2.r(fragment.getActivity())) {
                        FragmentActivity activity = fragment.getActivity();
                        long fileId = ((FileItem) this.payload).id;
                        PageListActivity.LAUNCHER.start(activity, fileId);
                    }
                    return;
                }
            case 24:
                {
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    if (homeFragment.adapter != null) {
                        ArrayList arrayList4 = (ArrayList) this.payload;
                        ArrayList arrayList5 = homeFragment.items;
                        arrayList5.clear();
                        arrayList5.addAll(arrayList4);
                        homeFragment.adapter.updateItems(arrayList5, homeFragment.sorter, homeFragment.keepSelection);
                        homeFragment.keepSelection = false;
                        if (homeFragment.scrollToTop) {
                            homeFragment.scrollToTop = false;
                            homeFragment.recyclerView.scrollToPosition(0);
                        }
                    }
                    homeFragment.hideLoadingView();
                    return;
                }
            default:
                {
                    DeferredSlot deferredSlot = (DeferredSlot) this.target;
                    ResultHandler resultHandler = (ResultHandler) this.payload;
                    if (deferredSlot.delegate != DeferredSlot.EMPTY) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    Deferred.Handler handler;
                    synchronized (deferredSlot) {
                        handler = deferredSlot.handler;
                        deferredSlot.handler = null;
                        deferredSlot.delegate = resultHandler;
                    }
                    handler.handle(resultHandler);
                    return;
                }
        }
    }
}
