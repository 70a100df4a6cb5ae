package app.conversion;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.grid.ImageGridAdapter;
import app.picker.grid.ImageGridAdapter2;

import app.analytics.AnalyticsEvents;
import app.base.CoroutineBaseActivity;
import builder.SuffixBuilder;
import callback.DialogListener;
import app.imagecache.ImageCache;
import app.file.scan.Connectivity;
import consent.ActivityHelper;
import app.files.DialogConfig;
import dimens.DisplayUtil;
import dragselection.PickerSelectionHandler;
import tracking.EventLogger;
import events.ActionEvent;
import events.PreloadEvent;
import app.export.CaptureRequest;
import app.export.DebugLog;
import app.export.PdfExporter;
import appcontext.AppContextHolder;
import app.image.io.FolderItem;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.image.io.StorageHelper;
import app.json.JsonHelper;
import listener.ClipImportTask;
import app.listener.ReaderClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.MediaScanListener;
import media.scan.ScanCallbackRelay;
import permission.PermissionChecker;
import app.prefs2.AppSettings2;
import remote.RemoteConfig;
import scanprefs.ScanPreferences;
import app.prefs2.AppSettings;
import settings.RemoteLimits;
import tasks.SelectAllTask;
import app.dispatch.BuilderAppender;
import textutil.IndexAppender;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.pickerimg.MediaFileInfo;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PickerImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.StatusDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.AnimatedLoadingDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.BottomMenuDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.OutsideTouchListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.FolderPopupWindow;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PopupAnimatorListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.WrapContentLinearLayoutManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.dragselect.DragSelectionProcessor;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.dragselect.DragSelectTouchListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.UriFileResolver;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.OnceGuard;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Image picker screen that handles loading images and keeping track of selections.
 * Also keeps the UI in sync with the user's actions.
 */
public class ImagePickerFragment extends Fragment
        implements ImageGridAdapter2.ImageClickCallback, View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    static {
        StringDecoder.decode("", "");
    }

    public long startTime;
    public ProgressDialog loadingDialog;
    public PickerHandler handler;
    public boolean isPickPending;
    public boolean permissionDeniedOnce;
    public boolean backPressedOnce;
    public boolean cameraPermissionBlocked;
    public StatusDialog rationaleDialog;
    public StatusDialog settingsDialog;
    public boolean firstLoad;
    public boolean restoringState;
    public CardView cameraCard;
    public String pendingAction;
    public String pendingLabel;
    public View anchorView;
    public FragmentActivity hostActivity;
    public AppContextHolder contextHolder;
    public RecyclerView gridView;
    public ImageGridAdapter gridAdapter;
    public ProgressBar loadingBar;
    public RecyclerView bucketList;
    public ImageGridAdapter2 bucketAdapter;
    public LinearLayout folderSelector;
    public TextView titleText;
    public ImageView toggleIcon;
    public TextView confirmButton;
    public RelativeLayout topBar;
    public RelativeLayout bottomBar;
    public ImageView clearButton;
    public ImageView proceedButton;
    public DragSelectTouchListener dragSelectHelper;
    public FolderPopupWindow folderPopup;
    public boolean needsConsent;
    public final String[] supportedMimeTypes;
    public volatile boolean loadTimedOut;
    public final ArrayList<FolderItem> folders;
    public final ArrayList<Image> selectedImages;
    public boolean sortAscending;
    public boolean shouldReload;
    public int currentFolderIndex;
    public boolean dataConsent;
    public long sessionId;
    public boolean hasPreviousSession;
    public boolean promptShown;
    public boolean isProcessing;
    public String sourceAction;
    public int pickMode;
    public boolean allowCamera;
    public final PermissionChecker.PermissionResultListener permissionCallback;
    public boolean preloadReceived;

    public ImagePickerFragment() {
        StringDecoder.decode("", "");
        supportedMimeTypes = new String[]{
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        loadTimedOut = false;
        folders = new ArrayList<>();
        selectedImages = new ArrayList<>();
        sortAscending = false;
        shouldReload = true;
        currentFolderIndex = 0;
        dataConsent = false;
        sessionId = -1L;
        hasPreviousSession = false;
        promptShown = false;
        isProcessing = false;
        sourceAction = "";
        pickMode = 0;
        allowCamera = true;
        permissionCallback = new PermissionChecker.PermissionResultListener() {
            @Override
            public final void onRationaleNeeded() {
                if (rationaleDialog == null) {
                    rationaleDialog = new StatusDialog(getActivity(),
                            new StorageDialogListener(ImagePickerFragment.this));
                }
                if (!rationaleDialog.isShowing()) {
                    rationaleDialog.show();
                    boolean isPro = AppSettings2.getInstance(hostActivity).isPro;
                    FragmentActivity activity = hostActivity;
                    String action = StringDecoder.decode("", "");
                    String labelPrefix = StringDecoder.decode("", "");
                    String suffixText;
                    String suffixKey;
                    if (isPro) {
                        suffixText = "AmV3";
                        suffixKey = "ewN1N2RC";
                    } else {
                        suffixText = "PWxk";
                        suffixKey = "z5rWhmak";
                    }
                    String label = labelPrefix.concat(StringDecoder.decode(suffixText, suffixKey));
                    EventLogger.log(activity, StringDecoder.decode("", ""), action, label);
                }
            }

            @Override
            public final void onGranted() {
                refreshImages();
            }
        };
        preloadReceived = false;
    }

    /** A picker for the session sessionId, with the three arguments that onCreate reads back. */
    public static ImagePickerFragment getInstance(long sessionId, boolean hasPreviousSession, boolean needsConsent) {
        ImagePickerFragment fragment = new ImagePickerFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(StringDecoder.decode("", ""), sessionId);
        arguments.putBoolean(StringDecoder.decode("", ""), hasPreviousSession);
        arguments.putBoolean(StringDecoder.decode("", ""), needsConsent);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isActivityGone()) {
            return;
        }
        if (requestCode == 21) {
            if (resultCode == 22 && data != null) {
                shouldReload = false;
                selectedImages.clear();
                ImageSelection.getInstance(hostActivity);
                selectedImages.addAll(ImageSelection.importedImages);
                refreshImages();
                bucketAdapter.setImages(selectedImages);
                updateSelectionCount(selectedImages.size());
                gridAdapter.refreshSelectionState();
                restoringState = false;
                ImageSelection.getInstance(hostActivity);
                ImageSelection.importedImages.clear();
            }
        } else if (resultCode == -1 && requestCode == 25 && data != null) {
            if (loadingDialog == null) {
                ProgressDialog importLoadingDialog = new ProgressDialog(getContext());
                loadingDialog = importLoadingDialog;
                importLoadingDialog.listener = new ProgressCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                };
                String loadingMessage = importLoadingDialog.messagePrefix = hostActivity.getString(2131886458);
                TextView textView = importLoadingDialog.messageView;
                if (textView != null) {
                    textView.setText(loadingMessage);
                }
            }
            FragmentActivity activity = getActivity();
            int timeoutSeconds = activity != null
                    ? RemoteConfig.getInt(activity, null, "pick_load_timeout", 30) : 30;
            long importTimeoutMs = TimeUnit.SECONDS.toMillis(timeoutSeconds);
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            isPickPending = true;
            if (data.getClipData() != null) {
                ProgressDialog progressDialog = loadingDialog;
                progressDialog.showCancelButton = true;
                ImageView cancelView = progressDialog.cancelView;
                if (cancelView != null) {
                    cancelView.setVisibility(View.VISIBLE);
                }
                loadingDialog.show(getContext());
                loadTimedOut = false;
                isProcessing = false;
                int selectedCount = data.getClipData().getItemCount();
                handler.sendEmptyMessageDelayed(23, importTimeoutMs + selectedCount * 1000);
                ExecutorManager.getDefaultExecutor().execute(new ClipImportTask(this, selectedCount, 4, data));
            } else {
                Image singleImage = FileUtils.getImageFromUri(getActivity(), data.getData());
                if (singleImage == null) {
                    MessageUtils.showMessageToast(getActivity(), hostActivity.getString(2131886278));
                    return;
                }
                if (Arrays.asList(supportedMimeTypes).contains(singleImage.getMimeType())
                        && !singleImage.isUnavailable()) {
                    if (UriFileResolver.isSpecialProviderUri(data.getData())) {
                        AnalyticsEvents.trackEvent(getActivity(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                    ProgressDialog progressDialog = loadingDialog;
                    progressDialog.showCancelButton = false;
                    ImageView cancelView = progressDialog.cancelView;
                    if (cancelView != null) {
                        cancelView.setVisibility(View.GONE);
                    }
                    loadingDialog.show(getContext());
                    loadingDialog.setProgress(100, StringDecoder.decode("", ""));
                    ExecutorManager.getDefaultExecutor()
                            .execute(new PathResolveTask(this, importTimeoutMs, data, singleImage));
                } else {
                    MessageUtils.showMessageToast(getActivity(), hostActivity.getString(2131887049)
                            + StringDecoder.decode("", "") + singleImage.getName());
                }
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = getActivity();
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        PickerHandler pickerHandler = new PickerHandler();
        pickerHandler.activityRef = new WeakReference<>(this);
        handler = pickerHandler;
        if (savedState == null) {
            firstLoad = true;
        } else {
            firstLoad = false;
            ThrottledClickListener.isRepeatedViewWithin(65315, 500L);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            sessionId = arguments.getLong(StringDecoder.decode("", ""));
            hasPreviousSession = arguments.getBoolean(StringDecoder.decode("", ""));
            needsConsent = arguments.getBoolean(StringDecoder.decode("", ""));
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {
            }
            if (needsConsent && ActivityHelper.isConsentRequired(hostActivity)) {
                ActivityHelper.requestConsent(hostActivity, new ActivityHelper.ConsentListener() {
                    @Override
                    public final void onConsentChanged(boolean consentGiven) {
                        dataConsent = consentGiven;
                    }

                    @Override
                    public final void close() {
                        dataConsent = false;
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        synchronized (SyncLock.class) {
                        }
                        ThrottledClickListener.isRepeatedViewWithin(65297, 500L);
                        refreshImages();
                    }

                    @Override
                    public final void onCancel() {
                    }

                    @Override
                    public final void onDismissed() {
                    }
                });
            }
            if (hasPreviousSession) {
                CaptureRequest action = new CaptureRequest();
                action.id = 1;
                action.subgroupsJson = JsonHelper.imagesToJson(selectedImages);
                PdfExporter.appendAction(sessionId, action);
            }
        }
        if (getActivity() != null && getActivity().getIntent() != null) {
            sourceAction = getActivity().getIntent()
                    .getStringExtra(StringDecoder.decode("", ""));
            pickMode = getActivity().getIntent()
                    .getIntExtra(StringDecoder.decode("", ""), 0);
            StringDecoder.decode("", "");
            DebugLog.logTrace();
            getActivity().getIntent().removeExtra(StringDecoder.decode("", ""));
            if (TextUtils.equals(sourceAction, StringDecoder.decode("", ""))) {
                FragmentActivity context = getActivity();
                if (!AppSettings2.getInstance(context).isPro) {
                    String proEventKey = StringDecoder.decode("", "");
                    String proEventParam = StringDecoder.decode("", "");
                    EventLogger.log(context, StringDecoder.decode("", ""),
                            proEventKey, proEventParam);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (contextHolder == null) {
            contextHolder = new AppContextHolder(getActivity());
        }
        StringDecoder.decode("", "");
        DebugLog.logTrace();
        View rootView = inflater.inflate(2131558565, container, false);
        CaptureRequest lastAction = PdfExporter.readDraft();
        if (lastAction != null) {
            int type = lastAction.id;
            if (type == 1 || type == 17 || type == 2 || type == 21) {
                ImageSelection.getInstance(getActivity());
                ArrayList<Image> cachedImages = ImageSelection.selectedImages;
                selectedImages.clear();
                selectedImages.addAll(cachedImages);
                ImageSelection.getInstance(getActivity());
                ImageSelection.clearSelectedImages();
            }
        }
        anchorView = rootView.findViewById(2131363210);
        gridView = (RecyclerView) rootView.findViewById(2131363074);
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 3);
        gridView.setLayoutManager(gridManager);
        gridView.setHasFixedSize(true);
        FragmentActivity activity = getActivity();
        CoroutineBaseActivity host = (CoroutineBaseActivity) hostActivity;
        ScreenUtils.updateScreenSize(getActivity());
        int contentWidth = ScreenUtils.screenWidth - DisplayUtil.dpToPx(PdfApplication.getAppContext(), 20.0F);
        int mode = pickMode;
        ImageGridAdapter adapter = new ImageGridAdapter();
        adapter.images = new ArrayList<>();
        adapter.selectedImages = new ArrayList<>();
        adapter.excludedImages = new ArrayList<>();
        adapter.thumbnailWidth = 0.0F;
        adapter.thumbnailHeight = 0.0F;
        adapter.selectionEnabled = false;
        adapter.limitReached = false;
        adapter.fragmentActivity = activity;
        adapter.callback = this;
        adapter.columnCount = contentWidth;
        adapter.pickerActivity = host;
        adapter.pickMode = mode;
        if (mode == 11) {
            adapter.limitReached = ImageSelection.getInstance(host).imageSlots[0] != null
                    && ImageSelection.getInstance(host).imageSlots[1] != null;
        }
        gridAdapter = adapter;
        gridView.setAdapter(adapter);
        bucketList = (RecyclerView) rootView.findViewById(2131363072);
        WrapContentLinearLayoutManager bucketManager = new WrapContentLinearLayoutManager(getActivity(), 0, false);
        bucketAdapter = new ImageGridAdapter2(getActivity(), this);
        bucketList.setLayoutManager(bucketManager);
        bucketList.setAdapter(bucketAdapter);
        loadingBar = (ProgressBar) rootView.findViewById(2131363070);
        folderSelector = (LinearLayout) rootView.findViewById(2131363068);
        folderSelector.setOnClickListener(this);
        confirmButton = (TextView) rootView.findViewById(2131363069);
        confirmButton.setText(getActivity().getString(2131886456) + StringDecoder.decode("", ""));
        confirmButton.setBackgroundResource(2131230876);
        confirmButton.setOnClickListener(this);
        confirmButton.setClickable(false);
        rootView.findViewById(2131363064).setOnClickListener(this);
        toggleIcon = (ImageView) rootView.findViewById(2131363067);
        titleText = (TextView) rootView.findViewById(2131363066);
        topBar = (RelativeLayout) rootView.findViewById(2131363071);
        bottomBar = (RelativeLayout) rootView.findViewById(2131363075);
        clearButton = (ImageView) rootView.findViewById(2131363065);
        clearButton.setOnClickListener(this);
        proceedButton = (ImageView) rootView.findViewById(2131363073);
        proceedButton.setOnClickListener(this);
        cameraCard = (CardView) rootView.findViewById(2131362253);
        cameraCard.setOnClickListener(this);
        View cameraEntry = rootView.findViewById(2131362537);
        if (pickMode != 0) {
            cameraEntry.setVisibility(View.GONE);
        }
        PickerSelectionHandler selectionHandler = new PickerSelectionHandler(this);
        DragSelectionProcessor processor = new DragSelectionProcessor();
        DragSelectionProcessor.Mode simpleMode = processor.mode = DragSelectionProcessor.Mode.Simple;
        processor.selectionHandler = selectionHandler;
        if (pickMode != 11) {
            processor.mode = simpleMode;
            DragSelectTouchListener helper = new DragSelectTouchListener();
            helper.autoScrollTask = new DragSelectTouchListener.AutoScrollRunnable(helper);
            helper.edgeSize = (int) (Resources.getSystem().getDisplayMetrics().density * 56.0F);
            helper.canScrollUpOutside = true;
            helper.canScrollDownOutside = true;
            helper.reset();
            helper.selectionProcessor = processor;
            dragSelectHelper = helper;
            gridView.addOnItemTouchListener(helper);
        }
        if (selectedImages != null && selectedImages.size() > 0) {
            bucketAdapter.setImages(selectedImages);
            updateSelectionCount(selectedImages.size());
            updateClearButton();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        preloadReceived = false;
        Handler pickerHandler = handler;
        if (pickerHandler != null) {
            pickerHandler.removeCallbacksAndMessages(null);
        }
        ActivityHelper.release();
        PermissionChecker.clearCallback(ImagePickerFragment.class.getSimpleName());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        ThrottledClickListener.isRepeatedViewWithin(0, 10L);
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        Handler pickerHandler = handler;
        if (pickerHandler != null) {
            pickerHandler.removeCallbacksAndMessages(null);
        }
        ProgressDialog progressDialog = loadingDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Dialog dialog = settingsDialog;
        if (dialog != null && dialog.isShowing()) {
            settingsDialog.dismiss();
        }
        Dialog dialog1 = rationaleDialog;
        if (dialog1 != null && dialog1.isShowing()) {
            rationaleDialog.dismiss();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        preloadReceived = false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        ThrottledClickListener.isRepeatedViewWithin(65297, 500L);
        if (requestCode != 12) {
            if (requestCode != 24) {
                StringDecoder.decode("", "");
                DebugLog.logError();
            } else if (grantResults.length > 0) {
                if (grantResults[0] == 0) {
                    openCamera();
                } else {
                    String cameraPermission = StringDecoder.decode("", "");
                    if (shouldShowRequestPermissionRationale(cameraPermission)) {
                        StringDecoder.decode("",
                                "");
                        DebugLog.logError();
                    } else {
                        StringDecoder.decode("",
                                "");
                        DebugLog.logError();
                        cameraPermissionBlocked = true;
                    }
                    Dialog dialog = settingsDialog;
                    if (dialog == null || !dialog.isShowing()) {
                        settingsDialog = new StatusDialog(hostActivity, new PermissionDialogListener(this), 1);
                        settingsDialog.show();
                    }
                }
            }
        } else if (grantResults.length > 0 && grantResults[0] == 0) {
            PermissionChecker.PermissionResultListener callback = PermissionChecker.callback;
            if (callback != null) {
                callback.onGranted();
            }
            cameraCard.setVisibility(View.GONE);
            pendingLabel = StringDecoder.decode("", "");
        } else if (permissions.length > 0) {
            if (Build.VERSION.SDK_INT >= 34 && PermissionChecker.hasPartialMediaAccess(getActivity())) {
                pendingLabel = StringDecoder.decode("", "");
                PermissionChecker.PermissionResultListener callback = PermissionChecker.callback;
                if (callback != null) {
                    callback.onGranted();
                }
                int requestCount = AppSettings.getInstance().partialRequestCount;
                AppSettings settings = AppSettings.getInstance();
                settings.partialRequestCount = requestCount + 1;
                settings.save();
                return;
            }
            boolean rationaleShown = false;
            for (String permission : permissions) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    StringDecoder.decode("",
                            "");
                    SyncLock.logWarning();
                    rationaleShown = true;
                    break;
                }
            }
            if (!rationaleShown) {
                StringDecoder.decode("",
                        "");
                SyncLock.logWarning();
                permissionDeniedOnce = true;
            }
            PermissionChecker.PermissionResultListener callback = PermissionChecker.callback;
            if (callback != null) {
                callback.onRationaleNeeded();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (!PermissionChecker.hasMediaAccess(hostActivity) && !PermissionChecker.hasPartialMediaAccess(hostActivity)) {
            if (TextUtils.isEmpty(pendingAction)) {
                pendingAction = StringDecoder.decode("", "");
            }
        } else if (!TextUtils.isEmpty(pendingAction)) {
            boolean isPro = AppSettings2.getInstance(hostActivity).isPro;
            if (TextUtils.isEmpty(pendingLabel)) {
                if (PermissionChecker.hasMediaAccess(hostActivity)) {
                    pendingLabel = StringDecoder.decode("", "");
                } else {
                    pendingLabel = StringDecoder.decode("", "");
                }
            }
            FragmentActivity activity = hostActivity;
            String action = StringDecoder.decode("", "");
            StringBuilder builder = new StringBuilder();
            BuilderAppender.appendWithSuffix(builder, pendingAction, "Xw==", "dtS6ddoj");
            StringBuilder labelBuilder = builder.append(pendingLabel);
            String suffixText;
            String suffixKey;
            if (isPro) {
                suffixText = "DW4Ldw==";
                suffixKey = "iQFbwmW5";
            } else {
                suffixText = "DW8CZA==";
                suffixKey = "um6KSrUp";
            }
            String label = labelBuilder.append(StringDecoder.decode(suffixText, suffixKey)).toString();
            EventLogger.log(activity, StringDecoder.decode("", ""), action, label);
            pendingAction = "";
            pendingLabel = "";
        }
        if (firstLoad && (!shouldReload || dataConsent || isPickPending)) {
            shouldReload = true;
        } else if (!ThrottledClickListener.isRepeatedViewWithin(65297, 350L)) {
            refreshImages();
        }
        Handler pickerHandler = handler;
        if (pickerHandler != null) {
            pickerHandler.removeMessages(30);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (!restoringState && !isActivityGone()) {
            if (selectedImages != null && selectedImages.size() > 0) {
                ImageSelection.getInstance(hostActivity);
                ArrayList<Image> importedImages = ImageSelection.importedImages;
                importedImages.clear();
                importedImages.addAll(selectedImages);
            }
        }
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        outState.putBoolean(StringDecoder.decode("", ""), restoringState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = settingsDialog;
        if (dialog != null && dialog.isShowing()
                && ContextCompat.checkSelfPermission(hostActivity,
                StringDecoder.decode("", "")) == 0) {
            settingsDialog.dismiss();
        }
        Dialog dialog1 = rationaleDialog;
        if (dialog1 != null && dialog1.isShowing() && PermissionChecker.hasMediaAccess(getActivity())) {
            rationaleDialog.dismiss();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        preloadReceived = false;
    }

    @Override
    public final void onViewStateRestored(Bundle savedState) {
        super.onViewStateRestored(savedState);
        if (savedState != null) {
            restoringState = savedState.getBoolean(StringDecoder.decode("", ""), false);
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {
            }
            if (!firstLoad && !isActivityGone() && !restoringState) {
                if (selectedImages != null) {
                    ImageSelection.getInstance(hostActivity);
                    selectedImages.addAll(ImageSelection.importedImages);
                    bucketAdapter.setImages(selectedImages);
                    updateSelectionCount(selectedImages.size());
                    updateClearButton();
                }
                ImageSelection.getInstance(hostActivity);
                ImageSelection.importedImages.clear();
            }
        }
    }

    public final void startMediaScan() {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (ScanPreferences.getInstance().scanState == 0) {
            ScanPreferences preferences = ScanPreferences.getInstance();
            preferences.scanState = 1;
            preferences.persist();
        }
        if (ScanCallbackRelay.instance == null) {
            ScanCallbackRelay newScanner = new ScanCallbackRelay();
            ScanCallbackRelay.listener = null;
            ScanCallbackRelay.instance = newScanner;
        }
        ScanCallbackRelay scanner = ScanCallbackRelay.instance;
        MediaScanListener scanCallback = new MediaScanListener(scanner);
        ScanCallbackRelay.listener = scanCallback;
        scanner.startScan(StringDecoder.decode("", ""));
    }

    public final void refreshImages() {
        boolean canShow = kotlinx.coroutines.B_2.r(hostActivity);
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (!canShow) {
            return;
        }
        try {
            if (PermissionChecker.hasMediaAccess(hostActivity)) {
                StringDecoder.decode("", "");
                DebugLog.logTrace();
                if (!preloadReceived) {
                    startMediaScan();
                }
                cameraCard.setVisibility(View.GONE);
            } else {
                StringDecoder.decode("", "");
                DebugLog.logTrace();
                Dialog dialog = rationaleDialog;
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                PermissionChecker.setPendingTag(ImagePickerFragment.class.getSimpleName());
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 34) {
                    if (PermissionChecker.hasPartialMediaAccess(hostActivity)) {
                        if (cameraCard.getVisibility() != View.VISIBLE) {
                            cameraCard.setVisibility(View.VISIBLE);
                            boolean isPro = AppSettings2.getInstance(hostActivity).isPro;
                            FragmentActivity activity = hostActivity;
                            String action = StringDecoder.decode("", "");
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decode("", ""));
                            String suffixText;
                            String suffixKey;
                            if (isPro) {
                                suffixText = "DW4Ldw==";
                                suffixKey = "VU4ylSa0";
                            } else {
                                suffixText = "M287ZA==";
                                suffixKey = "nm1XgVci";
                            }
                            String label = builder.append(StringDecoder.decode(suffixText, suffixKey)).toString();
                            EventLogger.log(activity, StringDecoder.decode("", ""), action, label);
                        }
                        startMediaScan();
                    } else {
                        PermissionChecker.requestPermissionsWithCallback(this,
                                new String[]{StringDecoder.decode("", "")},
                                permissionCallback);
                    }
                } else if (sdkInt >= 33) {
                    PermissionChecker.requestPermissionsWithCallback(this,
                            new String[]{StringDecoder.decode("", "")},
                            permissionCallback);
                } else {
                    PermissionChecker.requestStorageWithCallback(this, permissionCallback);
                }
            }
        } catch (Exception e) {
            StringDecoder.decode("", "");
            e.getMessage();
            DebugLog.logTrace();
            e.printStackTrace();
        }
    }

    public final boolean isActivityGone() {
        return hostActivity == null || isDetached() || !isAdded() || getActivity() == null
                || getActivity().isDestroyed() || getActivity().isFinishing();
    }

    @Override
    public final void onClick(View clickTarget) {
        int id = clickTarget.getId();
        switch (id) {
            case 2131362253:
                if (Build.VERSION.SDK_INT >= 34) {
                    pendingAction = StringDecoder.decode("", "");
                    if (AppSettings.getInstance().partialRequestCount > 1) {
                        PermissionChecker.requestMorePhotos(this);
                        boolean partialAccess = PermissionChecker.hasPartialMediaAccess(getActivity());
                        Message message = handler.obtainMessage(30);
                        message.obj = partialAccess;
                        handler.sendMessageDelayed(message, 500L);
                        break;
                    }
                    allowCamera = false;
                    PermissionChecker.requestPermissionsWithCallback(this,
                            new String[]{StringDecoder.decode("", "")},
                            permissionCallback);
                }
                break;
            case 2131363064:
                if (hostActivity != null) {
                    if (sessionId == -1L && !hasPreviousSession) {
                        DebugLog.getInstance();
                        DebugLog.clearRecords();
                    }
                    ((PickerImageActivity) hostActivity).onBackPressed();
                }
                break;
            case 2131363065:
                AnalyticsEvents.trackClick(getActivity(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                if (folders != null && currentFolderIndex < folders.size()) {
                    FolderItem folder = folders.get(currentFolderIndex);
                    selectedImages.clear();
                    showImages(folder.images);
                    bucketAdapter.setImages(selectedImages);
                    updateSelectionCount(selectedImages.size());
                    updateClearButton();
                    break;
                }
                return;
            case 2131363068: {
                if (!PermissionChecker.hasMediaAccess(getActivity())
                        && !PermissionChecker.hasPartialMediaAccess(getActivity())) {
                    refreshImages();
                    return;
                }
                if (selectedImages.size() > 0) {
                    PdfExporter.saveDraft(1, sessionId, selectedImages);
                }
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                if (ThrottledClickListener.isRepeatedViewWithin(clickTarget.getId(), 500L)) {
                    return;
                }
                AnalyticsEvents.trackClick(getActivity(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                ScreenUtils.getInstance();
                ScreenUtils.rotateImage(toggleIcon, sortAscending);
                sortAscending ^= true;
                if (folderPopup == null) {
                    FragmentActivity activity = getActivity();
                    int topHeight = topBar.getHeight();
                    int barsHeight = bottomBar.getHeight() + topHeight;
                    int popupHeight = bucketList.getHeight() + barsHeight;
                    FolderPopupWindow popup = new FolderPopupWindow();
                    popup.dismissing = false;
                    popup.animDuration = 300;
                    popup.selectedPosition = 1;
                    View contentView = LayoutInflater.from(activity).inflate(2131558580, null);
                    popup.rootView = contentView;
                    popup.pickerState = this;
                    popup.setContentView(contentView);
                    popup.setWidth(-1);
                    popup.setHeight(popupHeight);
                    popup.setFocusable(true);
                    popup.setBackgroundDrawable(new BitmapDrawable());
                    popup.setOutsideTouchable(true);
                    popup.listView = (ListView) contentView.findViewById(2131362865);
                    popup.anchorView = contentView.findViewById(2131363719);
                    contentView.setOnTouchListener(new OutsideTouchListener(popup));
                    FolderPopupWindow.FolderAdapter folderAdapter = popup.adapter = popup.new FolderAdapter(activity, folders);
                    popup.listView.setAdapter(folderAdapter);
                    View header = View.inflate(activity, 2131558581, null);
                    header.setOnClickListener(new ReaderClickListener(popup, 6));
                    popup.listView.addHeaderView(header);
                    if (popup.fadeInAnimator == null) {
                        popup.fadeInAnimator = ObjectAnimator.ofFloat(popup.anchorView,
                                StringDecoder.decode("", ""), new float[]{0.0F, 1.0F});
                        popup.fadeInAnimator.setInterpolator(new AccelerateInterpolator());
                        popup.fadeOutAnimator = ObjectAnimator.ofFloat(popup.anchorView,
                                StringDecoder.decode("", ""), new float[]{1.0F, 0.0F});
                        popup.fadeOutAnimator.setInterpolator(new AccelerateInterpolator());
                        popup.fadeOutAnimator.addListener(new PopupAnimatorListener(popup));
                        View listView = popup.listView;
                        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                        if (layoutParams != null) {
                            int width = layoutParams.width;
                            int widthSpec = width > 0
                                    ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int height = layoutParams.height;
                            listView.measure(widthSpec,
                                    height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                                            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        }
                        popup.slideInAnimator = ObjectAnimator.ofFloat(popup.listView,
                                StringDecoder.decode("", ""),
                                new float[]{popup.listView.getMeasuredHeight(), 0.0F});
                        popup.slideInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        popup.slideOutAnimator = ObjectAnimator.ofFloat(popup.listView,
                                StringDecoder.decode("", ""),
                                new float[]{0.0F, popup.listView.getMeasuredHeight()});
                        popup.slideOutAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    }
                    folderPopup = popup;
                }
                FolderPopupWindow shownPopup = folderPopup;
                shownPopup.selectedPosition = currentFolderIndex;
                shownPopup.adapter.notifyDataSetChanged();
                int popupHeight = folderPopup.getHeight();
                folderPopup.showAsDropDown(anchorView, 0, -(anchorView.getHeight() + popupHeight));
                break;
            }
            case 2131363069: {
                if (ThrottledClickListener.isRepeatedViewWithin(clickTarget.getId(), 500L)) {
                    return;
                }
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                if (selectedImages.size() > 0) {
                    PdfExporter.saveDraft(2, sessionId, selectedImages);
                }
                if (selectedImages.size() == 1) {
                    AnalyticsEvents.trackClick(getActivity(),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                } else if (selectedImages.size() <= 20) {
                    AnalyticsEvents.trackClick(getActivity(),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                } else {
                    AnalyticsEvents.trackClick(getActivity(),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                }
                if (TextUtils.equals(sourceAction, StringDecoder.decode("", ""))) {
                    FragmentActivity activity = getActivity();
                    if (!AppSettings2.getInstance(activity).isPro) {
                        String action = StringDecoder.decode("", "");
                        String label = StringDecoder.decode("", "");
                        EventLogger.log(activity, StringDecoder.decode("", ""),
                                action, label);
                    }
                }
                if (hasPreviousSession) {
                    if (pickMode == 11) {
                        selectedImages.clear();
                        Image[] pairSlots = ImageSelection.getInstance(hostActivity).imageSlots;
                        for (int i = 0; i < pairSlots.length; i++) {
                            Image image = pairSlots[i];
                            if (image != null) {
                                selectedImages.add(image);
                                pairSlots[i] = null;
                            }
                        }
                    }
                    FragmentActivity activity = getActivity();
                    Intent intent = new Intent(activity, EdgeImageActivity.class);
                    intent.putExtra(StringDecoder.decode("", ""), sessionId);
                    intent.putExtra(StringDecoder.decode("", ""), true);
                    intent.putExtra(StringDecoder.decode("", ""), false);
                    intent.putExtra(StringDecoder.decode("", ""), true);
                    ArrayList<CaptureImageFile> captures = new ArrayList<>(ImageCache.captureFiles);
                    for (int i = 0; i < selectedImages.size(); i++) {
                        Image image = selectedImages.get(i);
                        String datePattern = getResources().getString(2131886252);
                        DateFormat format = new SimpleDateFormat(datePattern);
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode("", ""));
                        builder.append(format.format(new Date()));
                        IndexAppender.appendIndexWithSuffix(i, "Xw==", "dut3aRD5", builder);
                        String fileName = SuffixBuilder.appendAndBuild("d2oIZw==", "NCYxejHP", builder);
                        String name = image.getName();
                        String path = image.getPath();
                        long createTime = image.getCreateTime();
                        long changeTime = image.getChangeTime();
                        StorageHelper.getInstance();
                        String outputPath = StorageHelper.getOutputDir() + fileName;
                        captures.add(new CaptureImageFile(i, name, path, 0, null, createTime, changeTime, outputPath,
                                false, false, 0));
                    }
                    ImageCache.setCaptureFiles(captures);
                    int position = pickMode == 0 ? captures.size() - 1 : 0;
                    if (!kotlinx.coroutines.B_2.r(getActivity())) {
                        return;
                    }
                    intent.putExtra(StringDecoder.decode("", ""), position);
                    intent.putExtra(StringDecoder.decode("", ""), sourceAction);
                    intent.putExtra(StringDecoder.decode("", ""), pickMode);
                    intent.putExtra(StringDecoder.decode("", ""), pickMode != 0);
                    intent.putExtra(StringDecoder.decode("", ""), 0);
                    startActivity(intent);
                    getActivity().finish();
                    if (pickMode != 0) {
                        EventBus.getDefault().post(new ActionEvent(2));
                    }
                    break;
                }
                try {
                    if (OnceGuard.tryMarkOnce(getActivity(),
                            StringDecoder.decode("", ""))) {
                        if (selectedImages.size() <= 1) {
                            AnalyticsEvents.trackOnce(getActivity(),
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        } else if (selectedImages.size() <= 20) {
                            AnalyticsEvents.trackOnce(getContext(),
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        } else {
                            AnalyticsEvents.trackOnce(getContext(),
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }
                    }
                    Message message = Message.obtain();
                    message.what = 20;
                    message.arg1 = (int) sessionId;
                    handler.handleMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2131363073:
                AnalyticsEvents.trackClick(getActivity(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                if (folders != null && !folders.isEmpty() && currentFolderIndex < folders.size()) {
                    proceedButton.setEnabled(false);
                    ThreadUtil.runInBackground(new SelectAllTask(this, 11));
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishActivity(ActionEvent event) {
        StringDecoder.decode("", "");
        int action = event.action;
        synchronized (SyncLock.class) {
        }
        if (event.action == 1) {
            getActivity().finish();
            Handler pickerHandler = handler;
            if (pickerHandler != null) {
                pickerHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventPreload(PreloadEvent event) {
        StringDecoder.decode("", "");
        Objects.toString(event);
        synchronized (SyncLock.class) {
        }
        if (event != null) {
            StringDecoder.decode("", "");
            event.folders.size();
            SyncLock.logInfo();
            preloadReceived = true;
            onFoldersLoaded(event.folders);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventPreloadPregress(int progress) {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        loadingBar.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        folderSelector.setVisibility(View.GONE);
    }

    public final void startDragSelection(int position) {
        DragSelectTouchListener helper = dragSelectHelper;
        if (helper != null) {
            helper.active = true;
            helper.startPosition = position;
            helper.lastPosition = position;
            helper.rangeStart = position;
            helper.rangeEnd = position;
            DragSelectTouchListener.OnDragSelectListener listener = helper.selectionProcessor;
            if (listener != null) {
                listener.onSelectionStart(position);
            }
        }
    }

    public final void scrollSelectedTo(int position) {
        try {
            int firstVisible = ((LinearLayoutManager) bucketList.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisible = ((LinearLayoutManager) bucketList.getLayoutManager()).findLastVisibleItemPosition();
            if (position <= firstVisible) {
                bucketList.scrollToPosition(position);
            } else if (position <= lastVisible) {
                int top = bucketList.getChildAt(position - firstVisible).getTop();
                bucketList.scrollBy(0, top);
            } else {
                bucketList.scrollToPosition(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestCameraPermissions() {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        ArrayList<String> permissions = new ArrayList<>(2);
        if (ContextCompat.checkSelfPermission(hostActivity,
                StringDecoder.decode("", "")) != 0) {
            StringDecoder.decode("", "");
            DebugLog.logError();
            permissions.add(StringDecoder.decode("", ""));
        }
        if (!Connectivity.isAndroid11OrLater() && ContextCompat.checkSelfPermission(hostActivity,
                StringDecoder.decode("", "")) != 0) {
            StringDecoder.decode("", "");
            DebugLog.logError();
            permissions.add(StringDecoder.decode("", ""));
        }
        requestPermissions(permissions.toArray(new String[permissions.size()]), 24);
    }

    public final void showSelectTipIfNeeded() {
        boolean showSelectTip = AppSettings2.getInstance(getContext()).showSelectTip;
        boolean forceSelectTip = AppSettings2.getInstance(getContext()).forceSelectTip;
        boolean showDragTip = AppSettings2.getInstance(getContext()).showDragTip;
        if (pickMode != 11 && (showDragTip || showSelectTip) && !promptShown || forceSelectTip) {
            Activity activity = hostActivity;
            if (activity != null && !activity.isFinishing() && getContext() != null) {
                AnimatedLoadingDialog tipDialog = new AnimatedLoadingDialog(getContext());
                tipDialog.setHeaderContainer(cameraCard);
                tipDialog.show();
                promptShown = true;
            }
        }
    }

    public final void showImages(ArrayList<Image> images) {
        ArrayList<Image> items = new ArrayList<>();
        items.addAll(images);
        if (!hasPreviousSession) {
            // Placeholder entry at the head of the grid.
            items.add(0, new Image(-1L, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), System.currentTimeMillis(), System.currentTimeMillis()));
        }
        ImageGridAdapter adapter = gridAdapter;
        ArrayList currentItems = adapter.images;
        currentItems.clear();
        currentItems.addAll(items);
        ArrayList selected = adapter.selectedImages;
        selected.clear();
        selected.addAll(selectedImages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onImagesSelected(Image image, int count, ArrayList list) {
        AnalyticsEvents.trackClick(getActivity(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        selectedImages.clear();
        selectedImages.addAll(list);
        ImageGridAdapter adapter = gridAdapter;
        ArrayList selected = adapter.selectedImages;
        try {
            if (selected.indexOf(image) >= 0) {
                selected.remove(image);
                if (adapter.pickMode == 11) {
                    adapter.limitReached = false;
                    Image[] pairSlots = ImageSelection.getInstance(adapter.pickerActivity).imageSlots;
                    for (int i = 0; i < pairSlots.length; i++) {
                        Image slot = pairSlots[i];
                        if (slot != null && slot.getId() == image.getId()) {
                            pairSlots[i] = null;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        gridAdapter.excludedImages.remove(image);
        updateSelectionCount(count);
        updateClearButton();
    }

    public final void updateSelectAllVisibility(int count) {
        FragmentActivity activity = getActivity();
        String fallback = "0";
        int limit;
        if (AppSettings2.getInstance(activity).hasRemoteConfig) {
            limit = RemoteLimits.getInstance(activity).selectAllLimit;
        } else {
            try {
                String value = RemoteConfig.getString("img_select_all_limit_count", "0");
                limit = Integer.parseInt(!TextUtils.isEmpty(value) ? value : fallback);
            } catch (Exception e) {
                e.printStackTrace();
                limit = 0;
            }
        }
        if (limit > 0 && count > limit) {
            proceedButton.setVisibility(View.GONE);
        } else {
            proceedButton.setVisibility(View.VISIBLE);
        }
    }

    public final void updateClearButton() {
        if (selectedImages.isEmpty()) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    public final void openCamera() {
        AnalyticsEvents.trackPage(getActivity(), StringDecoder.decode("", ""));
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), sessionId);
        intent.putExtra(StringDecoder.decode("", ""), sourceAction);
        ImageSelection.getInstance(hostActivity);
        ImageSelection.setSelectedImages(selectedImages);
        if (selectedImages.size() > 0) {
            PdfExporter.saveDraft(17, sessionId, selectedImages);
        }
        startActivity(intent);
        getActivity().finish();
    }

    public final void onFoldersLoaded(TreeMap<String, List<MediaFileInfo>> folderMap) {
        try {
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {
            }
            if (folderMap != null) {
                folders.clear();
                for (String folderPath : folderMap.keySet()) {
                    int lastIndexOf = folderPath.lastIndexOf(StringDecoder.decode("", ""));
                    String folderName;
                    if (lastIndexOf >= 0) {
                        lastIndexOf++;
                        folderName = folderPath.substring(lastIndexOf);
                    } else {
                        folderName = folderPath;
                    }
                    if (TextUtils.isEmpty(folderName)) {
                        folderName = folderPath;
                    }
                    FolderItem folder = new FolderItem();
                    folder.name = folderName;
                    folder.images = new ArrayList<>();
                    List<MediaFileInfo> mediaFiles = folderMap.get(folderPath);
                    ArrayList<Image> folderImages = new ArrayList<>();
                    for (MediaFileInfo info : mediaFiles) {
                        Image image = new Image(info.getId(), info.getFileName(), info.getFilePath(),
                                info.getDateModified(), info.getDateModified());
                        image.setSize(info.getFileSize());
                        image.setImgWidth(info.getMediaWidth());
                        image.setImgHeight(info.getMediaHeight());
                        folderImages.add(image);
                    }
                    folder.images = folderImages;
                    folders.add(folder);
                }
                folderSelector.setVisibility(folders.isEmpty() ? View.GONE : View.VISIBLE);
                ArrayList<Image> currentImages = folders.get(currentFolderIndex).images;
                StringDecoder.decode("", "");
                currentImages.size();
                DebugLog.logTrace();
                updateSelectAllVisibility(currentImages.size());
                showImages(currentImages);
            } else {
                ArrayList<Image> empty = new ArrayList<>();
                updateSelectAllVisibility(empty.size());
                showImages(empty);
                folderSelector.setVisibility(View.GONE);
            }
            loadingBar.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            showSelectTipIfNeeded();
        } catch (Exception e) {
            StringDecoder.decode("", "");
            e.getMessage();
            DebugLog.logTrace();
            e.printStackTrace();
            ArrayList<Image> empty = new ArrayList<>();
            updateSelectAllVisibility(empty.size());
            showImages(empty);
            loadingBar.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            folderSelector.setVisibility(View.GONE);
            showSelectTipIfNeeded();
        }
    }

    public final void updateSelectionCount(int count) {
        if (count > 0) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(hostActivity.getString(2131886456) + StringDecoder.decode("", "") + count
                    + StringDecoder.decode("", ""));
            if (pickMode == 11 && count != 2) {
                confirmButton.setBackgroundResource(2131230876);
                confirmButton.setClickable(false);
            } else {
                confirmButton.setBackgroundResource(2131230871);
                confirmButton.setClickable(true);
            }
        } else {
            confirmButton.setText(hostActivity.getString(2131886456) + StringDecoder.decode("", ""));
            confirmButton.setBackgroundResource(2131230876);
            confirmButton.setClickable(false);
        }
    }

    /** Told when the user cancels the import progress dialog. */
    public interface ProgressCancelListener {
        void onCancel();
    }

    public static final class PickerHandler extends Handler {
        public WeakReference<ImagePickerFragment> activityRef;

        @Override
        public final void handleMessage(Message message) {
            ImagePickerFragment fragment = activityRef.get();
            if (fragment == null) {
                return;
            }
            if (fragment.isActivityGone()) {
                return;
            }
            int what = message.what;
            if (what != 30) {
                switch (what) {
                    case 20: {
                        ImageSelection.getInstance(fragment.hostActivity);
                        ImageSelection.setSelectedImages(fragment.selectedImages);
                        long sessionId = message.arg1;
                        Intent intent = new Intent(fragment.getActivity(), FilterImageActivity.class);
                        intent.putExtra(StringDecoder.decode("", ""), sessionId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra(StringDecoder.decode("", ""), 0);
                        intent.putExtra(StringDecoder.decode("", ""), fragment.sourceAction);
                        fragment.startActivity(intent);
                        try {
                            Activity activity = fragment.hostActivity;
                            if (activity != null) {
                                activity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 21: {
                        try {
                            String detail = (String) message.obj;
                            DialogConfig config = new DialogConfig();
                            config.title = fragment.getString(2131886409);
                            config.message = fragment.getString(2131886300) + detail;
                            FragmentActivity activity = fragment.getActivity();
                            try {
                                Dialog current = com.google.common.collect.l_2.a;
                                if (current != null) {
                                    current.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            BottomMenuDialog dialog = new BottomMenuDialog(activity, 2131951929);
                            dialog.cancelable = true;
                            dialog.canceledOnTouchOutside = true;
                            dialog.options = config;
                            com.google.common.collect.l_2.a = dialog;
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case 22: {
                        ProgressDialog progressDialog = fragment.loadingDialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        int resultType = message.arg1;
                        if (resultType == 1) {
                            Image image = (Image) message.obj;
                            if (image != null) {
                                if (TextUtils.isEmpty(image.getPath())
                                        || StringDecoder.decode("", "").equals(image.getPath())) {
                                    Toast.makeText(fragment.getActivity(), fragment.getString(2131886278),
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (fragment.pickMode == 11) {
                                    if (fragment.selectedImages.size() >= 2) {
                                        MessageUtils.showMessageToast(fragment.getActivity(), fragment.getString(
                                                2131886859, StringDecoder.decode("", "")));
                                        return;
                                    }
                                    Image[] pairSlots = ImageSelection.getInstance(fragment.getActivity()).imageSlots;
                                    if (pairSlots[0] == null) {
                                        pairSlots[0] = image;
                                    } else if (pairSlots[1] == null) {
                                        pairSlots[1] = image;
                                    }
                                    fragment.gridAdapter.refreshSelectionState();
                                }
                                ImageGridAdapter2 bucketAdapter = fragment.bucketAdapter;
                                bucketAdapter.items.add(image);
                                bucketAdapter.notifyDataSetChanged();
                                fragment.gridAdapter.excludedImages.add(image);
                                fragment.selectedImages.add(image);
                                int size = fragment.bucketAdapter.items.size();
                                fragment.updateSelectionCount(size);
                                if (size > 0) {
                                    fragment.scrollSelectedTo(size - 1);
                                }
                                fragment.updateClearButton();
                            }
                        } else if (resultType == 2) {
                            ArrayList<Image> images = (ArrayList<Image>) message.obj;
                            if (images.isEmpty()) {
                                Toast.makeText(fragment.getActivity(), fragment.getString(2131886278),
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (fragment.pickMode == 11) {
                                int selectedCount = fragment.selectedImages.size();
                                if (images.size() + selectedCount > 2) {
                                    MessageUtils.showMessageToast(fragment.getActivity(), fragment.getString(
                                            2131886859, StringDecoder.decode("", "")));
                                    return;
                                }
                                Image[] pairSlots = ImageSelection.getInstance(fragment.getActivity()).imageSlots;
                                for (Image image : images) {
                                    if (pairSlots[0] == null) {
                                        pairSlots[0] = image;
                                        continue;
                                    }
                                    if (pairSlots[1] == null) {
                                        pairSlots[1] = image;
                                    }
                                }
                                fragment.gridAdapter.refreshSelectionState();
                            }
                            ImageGridAdapter2 bucketAdapter = fragment.bucketAdapter;
                            bucketAdapter.items.addAll(images);
                            bucketAdapter.notifyDataSetChanged();
                            fragment.gridAdapter.excludedImages.addAll(images);
                            fragment.selectedImages.addAll(images);
                            int size = fragment.bucketAdapter.items.size();
                            fragment.updateSelectionCount(size);
                            if (size > 0) {
                                fragment.scrollSelectedTo(size - 1);
                            }
                            fragment.updateClearButton();
                        }
                        ImageGridAdapter gridAdapter = fragment.gridAdapter;
                        ArrayList selected = gridAdapter.selectedImages;
                        selected.clear();
                        selected.addAll(fragment.selectedImages);
                        gridAdapter.notifyDataSetChanged();
                        fragment.isPickPending = false;
                        break;
                    }
                    case 23: {
                        StringDecoder.decode("", "");
                        synchronized (SyncLock.class) {
                        }
                        fragment.loadTimedOut = true;
                        ProgressDialog progressDialog = fragment.loadingDialog;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        AnalyticsEvents.trackEvent(fragment.getActivity(),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                        MessageUtils.showMessageToast(fragment.getActivity(), fragment.getString(2131886503));
                        break;
                    }
                    default:
                        break;
                }
            } else {
                boolean partialAccess = false;
                Object obj = message.obj;
                if (obj instanceof Boolean) {
                    partialAccess = (Boolean) obj;
                }
                // Keep polling until the media access state changes after the system picker.
                if (!PermissionChecker.hasMediaAccess(activityRef.get().getActivity())
                        && (partialAccess || !PermissionChecker.hasPartialMediaAccess(activityRef.get().getActivity()))) {
                    Message retry = obtainMessage(30);
                    retry.obj = partialAccess;
                    sendMessageDelayed(retry, 200L);
                } else {
                    Intent intent = new Intent(activityRef.get().getActivity(), PickerImageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activityRef.get().startActivity(intent);
                }
            }
        }
    }
}
