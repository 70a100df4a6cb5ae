package app.background;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallation;
import com.inmobi.media.D8_2;
import com.inmobi.media.E6_2;
import com.inmobi.media.M1_2;
import com.inmobi.media.S0_2;
import com.inmobi.media.T7;
import com.inmobi.media.d0_2;
import com.inmobi.media.ec_2;
import com.inmobi.media.we;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.decrypt.EncryptionAndDecryptionHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ConvertResultActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity.SaveTask;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportSourceCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportRetryListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfBuilderFinishedActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PdfPreviewActivity.LoadListener.ErrorCallback.WarningTask;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity.FilterCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConvertDialog.ConvertListener.DialogClickHandler;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StorageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesFragment;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import app.image.io.StringDecoder;
import app.export.DebugLog;
import app.files.store.FileRecordStore;
import app.annotation.Selection;
import app.dispatch.CallbackTask;
import app.ui.anim.ClickRunnable;
import app.convert.DocumentToPdfConverter;
import app.file.scan.PdfPageRenderer;
import app.dispatch3.MultiTypeHolder;
import app.json.JsonHelper;
import app.bundle.TraceHelper;

import callbacks.ConvertCallback;
import compat.LocaleCompat;
import compat.PostRecreateTask;
import compat.RecreateHelper;
import compat.UnregisterTask;
import fontprovider.FontResult;
import model.FileItem;
import platform.AppInstance;
import sync.ProcessLock;
import typeface.FontFiles;
import typeface.TypefaceFactory;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lib.pdfeditor.view.DocumentFileHelper;
import lib.pdfeditor.view.MuPDFCore;
import lib.pdfeditor.view.PDFPageView;
import lib.pdfeditor.view.ReaderView;
import lib.zj.pdfeditor.scroll.ZjScrollHandle;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    private final void loadEmojiFonts() {
        androidx.emoji2.text.j_2.b_2 config = (androidx.emoji2.text.j_2.b_2) target;
        Object lock;
        lock = config.d;
        synchronized (lock) {
            if (config.h_3 == null) {
                return;
            }
        }
        try {
            FontResult fontResult = config.d();
            int resultCode = fontResult.resultCode;
            if (resultCode == 2) {
                Object lock2;
                lock2 = config.d;
                synchronized (lock2) {}
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            androidx.emoji2.text.MetadataRepo repo;
            try {
                int traceId = TraceHelper.traceId;
                TraceHelper.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                androidx.emoji2.text.j_2.a_2 factory = config.c;
                Context context = config.a;
                factory.getClass();
                FontResult[] fontResults = {fontResult};
                Typeface typeface = TypefaceFactory.impl.create(context, fontResults, 0);
                MappedByteBuffer buffer = FontFiles.mapFile(config.a, fontResult.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    TraceHelper.Section.begin("EmojiCompat.MetadataRepo.create");
                    repo = androidx.emoji2.text.MetadataRepo.create(typeface, buffer);
                } catch (Throwable innerError) {
                    int innerTraceId = TraceHelper.traceId;
                    TraceHelper.Section.end();
                    throw innerError;
                }
                TraceHelper.Section.end();
            } catch (Throwable error) {
                int traceId = TraceHelper.traceId;
                TraceHelper.Section.end();
                throw error;
            }
            TraceHelper.Section.end();
            synchronized (config.d) {
                androidx.emoji2.text.e_2.g_2 listener = config.h_3;
                if (listener != null) {
                    listener.b(repo);
                }
            }
            config.b();
        } catch (Throwable error) {
            synchronized (config.d) {
                androidx.emoji2.text.e_2.g_2 listener = config.h_3;
                if (listener != null) {
                    listener.a(error);
                }
            }
            config.b();
        }
    }

    private final void sendResultMessage() {
        ConvertResultActivity activity = (ConvertResultActivity) target;
        int unusedIndex = ConvertResultActivity.REQUEST_CODE;
        if (kotlinx.coroutines.B_2.r(activity)) {
            FileItem fileItem = FileRecordStore.findRecordById(activity, activity.fileId);
            if (fileItem == null) {
                StringDecoder.decode("", "");
                synchronized (SyncLock.class) {}
            } else {
                StringDecoder.decode("", "");
                DebugLog.print();
                Message message = Message.obtain();
                message.what = 0;
                message.obj = fileItem;
                Handler handler = activity.handler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        }
    }

    private final void generatePdfPreview() {
        PdfBuilderFinishedActivity activity = (PdfBuilderFinishedActivity) target;
        int unusedIndex = PdfBuilderFinishedActivity.DEFAULT_STATUS;
        if (kotlinx.coroutines.B_2.r(activity)) {
            FileItem fileItem = FileRecordStore.findRecordById(activity, activity.pdfId);
            if (fileItem == null) {
                StringDecoder.decode("", "");
                synchronized (SyncLock.class) {}
            } else {
                StringDecoder.decode("", "");
                DebugLog.print();
                Message message = Message.obtain();
                message.what = 0;
                message.obj = fileItem;
                Handler handler = activity.messageHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                MuPDFCore core = null;
                Throwable error;
                l1: {
                    PdfPageRenderer renderer;
                    try {
                        if (!kotlinx.coroutines.B_2.r(activity)) {
                            return;
                        }
                        renderer = new PdfPageRenderer(activity, fileItem.path);
                    } catch (Throwable failure) {
                        error = failure;
                        break l1;
                    }
                    try {
                        if (renderer.needsPassword()) {
                            renderer.authenticatePassword(JsonHelper.getPassword(fileItem.settingsJson));
                        }
                        String pageCountText = renderer.countPages() >= 1000 ? StringDecoder.decode("", "") : "" + renderer.countPages();
                        Bitmap bitmap = renderer.renderThumbnail(activity.getResources().getDimensionPixelSize(2131165703),
                                activity.getResources().getDimensionPixelSize(2131165703));
                        ThreadUtil.runOnMain(new CallbackTask(3, activity, pageCountText, bitmap));
                    } catch (Throwable failure) {
                        error = failure;
                        core = renderer;
                        break l1;
                    }
                    renderer.onDestroy();
                    return;
                }
                try {
                    error.printStackTrace();
                    StringDecoder.decode("", "");
                    error.getMessage();
                    DebugLog.print();
                } finally {
                    if (core != null) {
                        core.onDestroy();
                    }
                }
            }
        }
    }

    private final void disableFilterClick() {
        FilterCallback callback = (FilterCallback) target;
        callback.host.progressHelper.showDialog(callback.host);
        callback.host.saveButton.setClickable(false);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
    }

    @Override
    public final void run() {
        int zero = 0;
        switch (taskType) {
            case 0:
                {
                    ViewRefreshable refreshable = (ViewRefreshable) target;
                    if (!refreshable.released) {
                        DocumentFileHelper.Listener helper = refreshable.callback;
                        helper.getClass();
                        helper.onRequest(refreshable);
                    }
                    return;
                }
            case 1:
                {
                    Activity activity = (Activity) target;
                    if (!activity.isFinishing()) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 28) {
                            Class<?> hostClass = RecreateHelper.threadClass;
                            activity.recreate();
                        } else {
                            Class<?> hostClass = RecreateHelper.threadClass;
                            // On API 26/27 the activity is relaunched through reflection; otherwise recreate() is used
                            int needsMethod = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                            Method invokeMethod = RecreateHelper.relaunchMethod;
                            l1: {
                                if ((needsMethod == 0 || invokeMethod != null) && (RecreateHelper.legacyStopMethod != null || RecreateHelper.stopMethod != null)) {
                                    l2: {
                                        Object storedObject;
                                        Throwable error;
                                        Object service;
                                        Application application;
                                        RecreateHelper.LifecycleWatcher callback;
                                        try {
                                            storedObject = RecreateHelper.tokenField.get(activity);
                                            if (storedObject == null) {
                                                break l1;
                                            }
                                            service = RecreateHelper.mainThreadField.get(activity);
                                            if (service == null) {
                                                break l1;
                                            }
                                            application = activity.getApplication();
                                            callback = new RecreateHelper.LifecycleWatcher(activity);
                                            application.registerActivityLifecycleCallbacks(callback);
                                        } catch (Throwable failure) {
                                            error = failure;
                                            break l2;
                                        }
                                        Handler handler = RecreateHelper.mainHandler;
                                        try {
                                            handler.post(new PostRecreateTask(callback, storedObject));
                                            int needsMethodFlag = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                                            try {
                                                if (needsMethodFlag != 0) {
                                                    Integer zeroValue = 0;
                                                    Object[] args = new Object[9];
                                                    args[0] = storedObject;
                                                    args[1] = null;
                                                    args[2] = null;
                                                    args[3] = zeroValue;
                                                    Boolean falseValue = Boolean.FALSE;
                                                    args[4] = falseValue;
                                                    args[5] = null;
                                                    args[6] = null;
                                                    args[7] = falseValue;
                                                    args[8] = falseValue;
                                                    invokeMethod.invoke(service, args);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                handler.post(new UnregisterTask(application, callback));
                                            }
                                            return;
                                        } catch (Throwable failure) {
                                            error = failure;
                                        }
                                    }
                                }
                            }
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 2:
                {
                    ReaderView readerView = ((PDFPreviewActivity) target).readerView;
                    if (readerView != null) {
                        HashMap<Selection, View> allCacheViews = readerView.getAllCacheViews();
                        if (allCacheViews != null) {
                            for (Map.Entry<Selection, View> entry : allCacheViews.entrySet()) {
                                if (entry.getKey().selected) {
                                    View value = entry.getValue();
                                    if (value instanceof PDFPageView) {
                                        ((PDFPageView) value).refresh();
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    MultiTypeHolder holder = (MultiTypeHolder) target;
                    if (holder != null) {
                        ((FilterImageActivity) holder.payload).finish();
                    }
                    return;
                }
            case 4:
                {
                    DocumentToPdfConverter converter = (DocumentToPdfConverter) target;
                    converter.handler.post(new ClickRunnable(converter, 3));
                    return;
                }
            case 5:
                {
                    EncryptionAndDecryptionHelper helper = (EncryptionAndDecryptionHelper) target;
                    helper.onProgress(helper.progress, (System.currentTimeMillis() - helper.startTime) / 1000L);
                    return;
                }
            case 6:
                {
                    com.google.firebase.installations.a_2 installation = (com.google.firebase.installations.a_2) target;
                    installation.getClass();
                    com.google.firebase.installations.local.a_2 persisted;
                    synchronized (com.google.firebase.installations.a_2.m) {
                        AppInstance appOptions = installation.a_5;
                        appOptions.checkActive();
                        ProcessLock lock = ProcessLock.acquire(appOptions.context);
                        try {
                            persisted = installation.c.c();
                        } finally {
                            if (lock != null) {
                                lock.release();
                            }
                        }
                    }
                    PersistedInstallation.RegistrationStatus status;
                    com.google.firebase.installations.local.a_2 result;
                    try {
                        PersistedInstallation.RegistrationStatus currentStatus = persisted.f();
                        status = PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
                        if ((currentStatus == status ? 1 : 0) == 0
                                && (persisted.f() == PersistedInstallation.RegistrationStatus.UNREGISTERED ? 1 : zero) == 0) {
                            if (!installation.d.a(persisted)) {
                                return;
                            }
                            result = installation.d(persisted);
                        } else {
                            result = installation.i(persisted);
                        }
                    } catch (FirebaseInstallationsException exception) {
                        installation.j(exception);
                        return;
                    }
                    installation.f(result);
                    installation.m(persisted, result);
                    if (result.f() == PersistedInstallation.RegistrationStatus.REGISTERED) {
                        installation.l(result.b);
                    }
                    if (result.f() == status) {
                        installation.j(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                    } else {
                        PersistedInstallation.RegistrationStatus notGenerated = PersistedInstallation.RegistrationStatus.NOT_GENERATED;
                        PersistedInstallation.RegistrationStatus state = result.c;
                        if (state != notGenerated && state != PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                            installation.k(result);
                        } else {
                            installation.j(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                        }
                    }
                    return;
                }
            case 7:
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            case 8:
                loadEmojiFonts();
                return;
            case 9:
                {
                    ((MainActivity) target).showFeedbackDialogIfNeeded();
                    return;
                }
            case 10:
                sendResultMessage();
                return;
            case 11:
                {
                    ImportImageActivity activity = ((SaveTask) target).outer;
                    ArrayList<Image> list;
                    Throwable arrayError;
                    Throwable indexError;
                    Throwable error;
                    try {
                        AppUtils.logToCrashlytics(StringDecoder.decode("", ""));
                        list = new ArrayList<>();
                        for (Image image : activity.adapter.getImages()) {
                            // Skip the placeholder entry
                            if (image.getId() == -110L
                                    && TextUtils.equals(image.getName(), StringDecoder.decode("", ""))
                                    && TextUtils.equals(image.getPath(), StringDecoder.decode("", ""))) {
                                continue;
                            }
                            list.add(image);
                        }
                        String json = JsonHelper.imagesToJson(list);
                        FileItem fileItem = activity.fileItem;
                        fileItem.imagesJson = json;
                        fileItem.updateTime = System.currentTimeMillis();
                        activity.fileItem.totalSize = FileUtils3.getTotalSize(list);
                        if (list.isEmpty()) {
                            DebugLog.getInstance().getClass();
                            DebugLog.log();
                            ImportImageActivity.startPdfBuild(activity, activity.fileItem);
                            activity.setResult(20007);
                            activity.finish();
                            return;
                        }
                    } catch (ArrayIndexOutOfBoundsException exception) {
                        arrayError = exception;
                        arrayError.printStackTrace();
                        return;
                    } catch (IndexOutOfBoundsException exception) {
                        indexError = exception;
                        indexError.printStackTrace();
                        return;
                    } catch (Exception exception) {
                        error = exception;
                        error.printStackTrace();
                        return;
                    }
                    ArrayList<Image> images = activity.images;
                    try {
                        images.clear();
                        images.addAll(list);
                        FileRecordStore.updateRecord(activity, activity.fileItem);
                        return;
                    } catch (ArrayIndexOutOfBoundsException exception) {
                        arrayError = exception;
                        arrayError.printStackTrace();
                        return;
                    } catch (IndexOutOfBoundsException exception) {
                        indexError = exception;
                        indexError.printStackTrace();
                        return;
                    } catch (Exception exception) {
                        error = exception;
                    }
                    error.printStackTrace();
                    return;
                }
            case 12:
                {
                    ImportImageActivity activity = ((ImportSourceCallback) target).activity;
                    FileRecordStore.updateRecord(activity, activity.fileItem);
                    return;
                }
            case 13:
                {
                    ImportImageActivity activity = ((ImportRetryListener) target).dialogListener.sourceCallback.activity;
                    FileRecordStore.updateRecord(activity, activity.fileItem);
                    return;
                }
            case 14:
                generatePdfPreview();
                return;
            case 15:
                StorageDialog.showWarning(((WarningTask) target).outer.outer.outer, false);
                return;
            case 16:
                {
                    ConvertCallback callback = ((DialogClickHandler) target).outer;
                    ProgressDialogHelper dialogHelper = callback.outer.host.progressHelper;
                    if (dialogHelper != null && dialogHelper.dialog.isShowing()) {
                        callback.outer.host.progressHelper.dismissDialog();
                    }
                    return;
                }
            case 17:
                {
                    int defaultIndex = ToolsFilesFragment.defaultIndex;
                    ToolsFilesFragment fragment = (ToolsFilesFragment) target;
                    if (fragment.isReadyToLoad()) {
                        View loadingView = fragment.loadingView;
                        // Show only the loading view
                        if (loadingView == null || loadingView.getVisibility() != 0) {
                            ImageView searchOpenButton = fragment.searchOpenButton;
                            if (searchOpenButton != null) {
                                searchOpenButton.setVisibility(8);
                            }
                            View recyclerView = fragment.recyclerView;
                            if (recyclerView != null) {
                                recyclerView.setVisibility(8);
                            }
                            View placeholderView = fragment.placeholderView;
                            if (placeholderView != null) {
                                placeholderView.setVisibility(8);
                            }
                            View rootLayout = fragment.rootLayout;
                            if (rootLayout != null) {
                                rootLayout.setVisibility(8);
                            }
                            View optionCard = fragment.optionCard;
                            if (optionCard != null) {
                                optionCard.setVisibility(8);
                            }
                            View selectionBar = fragment.selectionBar;
                            if (selectionBar != null) {
                                selectionBar.setVisibility(8);
                            }
                            View loading = fragment.loadingView;
                            if (loading != null) {
                                loading.setVisibility(0);
                            }
                        }
                    }
                    return;
                }
            case 18:
                ((CameraActivity) target).cameraController.startPreview();
                return;
            case 19:
                {
                    ZjScrollHandle handle = (ZjScrollHandle) target;
                    if (handle.readerView != null) {
                        Locale locale = Build.VERSION.SDK_INT >= 24
                                ? LocaleCompat.getFirst(handle.getContext().getResources().getConfiguration().getLocales())
                                : handle.getContext().getResources().getConfiguration().locale;
                        Drawable drawable = TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 1 ? ContextCompat.getDrawable(handle.getContext(), 2131230968)
                                : ContextCompat.getDrawable(handle.getContext(), 2131230969);
                        if (handle.canScroll()) {
                            Boolean pendingScroll = handle.pendingScroll;
                            if (pendingScroll != null && !pendingScroll) {
                                handle.setX(0.0F);
                            }
                        }
                        handle.readerView.getClass();
                        handle.pendingScroll = Boolean.TRUE;
                        handle.setBackground(drawable);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) handle.getLayoutParams();
                        handle.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height,
                                8388661));
                    }
                    return;
                }
            case 20:
                ((FilterImageActivity) target).saveButton.setClickable(true);
                return;
            case 21:
                disableFilterClick();
                return;
            case 22:
                D8_2.b((WeakReference) target);
                return;
            case 23:
                E6_2.a((E6_2) target);
                return;
            case 24:
                M1_2.g((M1_2) target);
                return;
            case 25:
                S0_2.e((S0_2) target);
                return;
            case 26:
                T7.b((T7) target);
                return;
            case 27:
                d0_2.a((d0_2) target);
                return;
            case 28:
                ec_2.c((ec_2) target);
                return;
            default:
                we.b((we) target);
                return;
        }
    }
}
