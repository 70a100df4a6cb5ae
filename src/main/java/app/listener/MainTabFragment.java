package app.listener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ads3.AdConfig2;
import app.analytics.AnalyticsEvents;
import app.base.BaseFragment;
import callback.DialogListener;
import app.event.EmptyStateEvent;
import app.event.FileChangeEvent;
import app.event.GoToSetEvent;
import app.event.ImportEvent;
import app.event.MultiSelectEvent;
import app.event.SelectModeEvent;
import app.event.SortOptionEvent;
import app.event.SplashDestroyEvent;
import app.event.TabChangeEvent;
import app.event.ToggleEvent;
import app.export.DebugLog;
import app.file.scan.PrefsCache;
import app.ads7.ActivityHelper;
import app.image.io.StringDecoder;
import tracking.EventLogger;
import model.FileItem;
import permission.PermissionChecker;
import app.picker.grid.TabFragmentAdapter;
import app.prefs2.AppSettings2;
import app.preview.PreviewLauncher;
import app.prefs2.AppSettings;
import app.sharehandler.SharedFileImporter;
import app.util.AppStateFlags;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.TabEntity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.MyViewPager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.readerdata.PdfPreviewEntity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlinx.coroutines.B_2;

import org.greenrobot.eventbus.ThreadMode;

public class MainTabFragment extends BaseFragment implements View.OnClickListener {

    public boolean isFirstResume = true;

    public PopupWindow tipPopup;
    public PopupWindow sortPopup;

    public MyViewPager viewPager;
    public TabFragmentAdapter mTabFragmentAdapter;

    public RadioButton tabRadioFirst;
    public RadioButton tabRadioSecond;
    public RadioButton tabRadioThird;

    public AppCompatImageView sortButton;
    public CheckBox sortByDefault;
    public CheckBox sortByName;
    public CheckBox sortByDate;
    public CheckBox sortBySize;
    public CheckBox sortByType;

    public View totalRow;
    public View imageRow;
    public View pdfRow;
    public View scannedRow;
    public View otherRow;

    public AppCompatTextView totalCountText;
    public AppCompatTextView imageCountText;
    public AppCompatTextView pdfCountText;
    public AppCompatTextView scannedCountText;
    public AppCompatTextView otherCountText;

    public boolean hasIntentFlag;
    public boolean shouldOpenFile;

    public int xoff;

    public boolean pendingNavigate;
    public ConfirmDialog2 storagePermissionDialog;
    public ConfirmDialog rationaleDialog;
    public MessageHandler handler;
    public String pendingTarget;
    public boolean permissionGranted;
    public boolean isHiddenState;
    public boolean needsSettingsReturn;


    public MainTabFragment() {
        StringDecoder.decode("", "");
    }

    public final void requestLegacyStoragePermission() {
        StringDecoder.decode("",
                "");
        synchronized (SyncLock.class) {
        }
        PermissionChecker.setPendingTag(this.getClass().getSimpleName());
        PermissionChecker.requestStorageWithCallback(this, new PermissionChecker.PermissionResultListener() {
            @Override
            public final void onRationaleNeeded() {
                StringDecoder.decode("", "");
                StringDecoder.decode("",
                        "");
                synchronized (SyncLock.class) {
                }
                if (permissionGranted) {
                    EventBus.getDefault().postSticky(new ToggleEvent(false));
                    return;
                }
                if (rationaleDialog == null) {
                    rationaleDialog = new ConfirmDialog(getContext(), new RationaleDialogListener(MainTabFragment.this));
                }
                if (!rationaleDialog.isShowing()) {
                    rationaleDialog.show();
                    AnalyticsEvents.logDebugEvent(getActivity(), StringDecoder.decode("", ""));
                }
            }

            @Override
            public final void onGranted() {
                if (AdConfig2.getInstance().dismissCount == 0) {
                    AdConfig2.getInstance().dismissCount = 1;
                    AdConfig2.getInstance().saveState();
                }
                StringDecoder.decode("", "");
                StringDecoder.decode("",
                        "");
                synchronized (SyncLock.class) {
                }
                EventBus.getDefault().postSticky(new ToggleEvent(true));
                if (!TextUtils.isEmpty(pendingTarget)) {
                    EventLogger.log(getActivity(),
                            StringDecoder.decode("", ""), StringDecoder.decode("", ""), pendingTarget);
                    pendingTarget = "";
                }
                if (pendingNavigate) EventBus.getDefault().post(new TabChangeEvent(3));
                showTipIfNeeded();
            }
        });
    }


    public final void handleIncomingIntent() {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (ActivityHelper.isShowing) {
            handler.postDelayed(new DispatchTask(this, 1), 1000L);
            return;
        }
        if (this.paused) return;
        shouldOpenFile = false;
        pendingNavigate = false;

        Activity activity = getActivity();
        if (!B_2.r(activity) || !isAdded()) return;

        Intent intent = activity.getIntent();
        if (intent == null) return;

        int intentType = intent.getIntExtra(StringDecoder.decode("", ""), 0);
        boolean isPremium = AppSettings.getInstance().isPremiumAllowed();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        DebugLog.logDebug();

        if ((intentType == 5 || intentType == 9) && !isPremium) return;

        if (intentType != 2 && intentType != 5 && intentType != 9
                && intentType != 6 && intentType != 7 && intentType != 8) return;

        hasIntentFlag = intent.getBooleanExtra(StringDecoder.decode("", ""), true);
        boolean hasPermission = PermissionChecker.hasFileAccess(getActivity());
        StringDecoder.decode("",
                "");
        StringDecoder.decode("", "");
        DebugLog.logDebug();

        if (!hasPermission && !hasIntentFlag) {
            pendingNavigate = true;
            permissionGranted = false;
        }
        if (pendingNavigate) return;

        if (SharedFileImporter.isImporting()) {
            StringDecoder.decode("",
                    "");
            int tabType = AppStateFlags.currentTabType;
            DebugLog.logDebug();

            if (AppStateFlags.dialogPending) {
                AppStateFlags.dialogDismissed = true;
                if (LoadingDialogManager.isDialogShowing()) {
                    LoadingDialogManager.dismissDialog();
                }
            } else {
                LoadingDialogManager.showDialog(getActivity());
                shouldOpenFile = true;
            }
            return;
        }

        if (LoadingDialogManager.isDialogShowing()) LoadingDialogManager.dismissDialog();
        if (AppStateFlags.importHandled) return;
        AppStateFlags.importHandled = true;

        String filePath = intent.getStringExtra(StringDecoder.decode("", ""));
        StringDecoder.decode("",
                "");
        DebugLog.logDebug();

        if (TextUtils.isEmpty(filePath)) return;

        intent.removeExtra(StringDecoder.decode("", ""));
        intent.removeExtra(StringDecoder.decode("", ""));

        FileItem targetFile = SharedFileImporter.takePendingPage(filePath);
        StringDecoder.decode("",
                "");
        DebugLog.logDebug();

        shouldOpenFile = true;
        if (SharedFileImporter.importState == 3) {
            String title = getString(R.string.dialog_select_file);
            String message = getString(R.string.file_access_denied);
            MessageDialog.showMessageDialog(getActivity(), title, message, false, new CallbackWrapper(this, 0));
            return;
        }

        if (targetFile == null || !FileUtils2.isReadableNonEmptyFile(targetFile.getFile())) {
            String failTitle = getString(R.string.generic_error_title);
            String failMessage = getString(R.string.generic_error_message);
            MessageDialog.showMessageDialog(getActivity(), failTitle, failMessage, false, new DialogCallback(this, 0));
            AnalyticsEvents.logFileTypeEvent(getActivity(), SharedFileImporter.sharedMimeType);
            return;
        }

        if (intentType == 6 || intentType == 8 || intentType == 7) {
            PreviewLauncher.openWpsPreview(getActivity(), targetFile,
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else if (intentType == 5 || intentType == 9) {
            int viewType = intentType == 5 ? 4 : 5;
            String from = StringDecoder.decode("", "");
            String source = StringDecoder.decode("", "");
            PreviewLauncher.rememberPending(targetFile);
            PdfPreviewEntity entity = PreviewLauncher.toPreviewEntity(targetFile);
            PreviewLauncher.launchPdfPreview(getActivity(), entity.getPath(), entity, viewType, from, source);
        } else {
            PreviewLauncher.openPdfPreview(getActivity(), targetFile,
                    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            AnalyticsEvents.logFileShareEvent(getActivity(), targetFile, SharedFileImporter.sharedMimeType);
        }
    }

    public final void showTipPopup() {
        if (!isReadyToLoad()) {
            AnalyticsEvents.logDiagnostic(PdfApplication.getInstance(), StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            return;
        }

        if (rootView == null || !rootView.isAttachedToWindow()) return;
        if (sortButton == null || !sortButton.isAttachedToWindow()) return;

        if (tipPopup == null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View tipView = inflater.inflate(R.layout.popup_tip, null, false);
            tipPopup = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            tipPopup.setOutsideTouchable(true);
        }
        tipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tipPopup.showAsDropDown(sortButton, -xoff, 0, Gravity.END);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            isHiddenState = savedInstanceState.getBoolean(StringDecoder.decode("", ""), false);
        }
        isFirstResume = savedInstanceState == null;
        if (isFirstResume) handleIncomingIntent();
    }

    public final void setSortType(int i, boolean shouldSave) {
        if (shouldSave) {
            EventBus eventBus = EventBus.getDefault();
            SortOptionEvent sortOptionEvent = new SortOptionEvent();
            sortOptionEvent.option = i;
            eventBus.post(sortOptionEvent);
            AppSettings.getInstance(getContext()).sortOption = i;
        }
        if (i == 0) {
            this.sortButton.setSelected(false);
        } else {
            this.sortButton.setSelected(true);
        }
        if (this.sortByDefault == null) {
            return;
        }
        if (i == 1) {
            this.sortByDefault.setChecked(false);
            this.sortByName.setChecked(true);
            this.sortByDate.setChecked(false);
            this.sortBySize.setChecked(false);
            this.sortByType.setChecked(false);
        } else if (i == 2) {
            this.sortByDefault.setChecked(false);
            this.sortByName.setChecked(false);
            this.sortByDate.setChecked(true);
            this.sortBySize.setChecked(false);
            this.sortByType.setChecked(false);
        } else if (i == 3) {
            this.sortByDefault.setChecked(false);
            this.sortByName.setChecked(false);
            this.sortByDate.setChecked(false);
            this.sortBySize.setChecked(true);
            this.sortByType.setChecked(false);
        } else if (i != 4) {
            this.sortByDefault.setChecked(true);
            this.sortByName.setChecked(false);
            this.sortByDate.setChecked(false);
            this.sortBySize.setChecked(false);
            this.sortByType.setChecked(false);
        } else {
            this.sortByDefault.setChecked(false);
            this.sortByName.setChecked(false);
            this.sortByDate.setChecked(false);
            this.sortBySize.setChecked(false);
            this.sortByType.setChecked(true);
        }
    }

    @Override
    public final void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        EventBus.getDefault().register(this);
        handler = new MessageHandler();
        handler.activityRef = new WeakReference<>(this);
        permissionGranted = AppSettings.getInstance(getActivity()).wasPermissionGranted;
        StringDecoder.decode("", "");
        DebugLog.logDebug();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        DebugLog.logDebug();
        PermissionChecker.clearCallback(this.getClass().getSimpleName());
        if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
            storagePermissionDialog.dismiss();
        }
        if (rationaleDialog != null && rationaleDialog.isShowing()) {
            rationaleDialog.dismiss();
        }
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        isHiddenState = z;
        if (!z) {
            AnalyticsEvents.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (sortButton.getVisibility() == View.VISIBLE) {
                AnalyticsEvents.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
        if (mTabFragmentAdapter != null) {
            Fragment fragment = mTabFragmentAdapter.currentFragment;
            if (fragment != null && fragment.isAdded()) {
                fragment.setUserVisibleHint(!z);
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        ThrottledClickListener.isRepeatedView(65297);
        if (i == 12) {
            if (iArr.length > 0 && iArr[0] == 0) {
                if (PermissionChecker.callback != null) {
                    PermissionChecker.callback.onGranted();
                }
                return;
            }
            String rationale = StringDecoder.decode("", "");
            if (shouldShowRequestPermissionRationale(rationale)) {
                if (PermissionChecker.callback != null) {
                    PermissionChecker.callback.onRationaleNeeded();
                }
                StringDecoder.decode("",
                        "");
                synchronized (SyncLock.class) {
                }
            } else {
                StringDecoder.decode("",
                        "");
                DebugLog.logDebug();
                needsSettingsReturn = true;
                permissionGranted = true;
                EventBus.getDefault().postSticky(new ToggleEvent(false));
            }
        } else {
            super.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    @Override
    public final void R() {
        super.R();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            handleIncomingIntent();
        }

        if (!ThrottledClickListener.isRepeatedView(65297) && !shouldOpenFile) requestPermissions();

        if (needsRefresh) {
            AppStateFlags.resumeState = 3;
            AnalyticsEvents.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            if (sortButton != null) {
                if (AppSettings.getInstance(getActivity()).sortOption == 0) {
                    sortButton.setSelected(false);
                } else {
                    sortButton.setSelected(true);
                }
            }
        }
        showTipIfNeeded();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(StringDecoder.decode("", ""), isHiddenState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public final void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_radio_button_first: {
                viewPager.setCurrentItem(0);
                break;
            }
            case R.id.tab_radio_button_third: {
                viewPager.setCurrentItem(2);
                break;
            }
            case R.id.tab_radio_button_second: {
                viewPager.setCurrentItem(1);
                break;
            }
            case R.id.imageView_sort: {
                AnalyticsEvents.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (rootView == null || !rootView.isAttachedToWindow()
                        || sortButton == null || !sortButton.isAttachedToWindow()) {
                    AnalyticsEvents.logDiagnostic(PdfApplication.getInstance(), StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    return;
                }
                if (sortPopup == null) {
                    LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                    View contentView = layoutInflater.inflate(R.layout.popup_sort, null, false);
                    totalCountText = contentView.findViewById(R.id.textView_total_count);
                    imageCountText = contentView.findViewById(R.id.textView_image_count);
                    pdfCountText = contentView.findViewById(R.id.textView_pdf_count);
                    scannedCountText = contentView.findViewById(R.id.textView_scanned_count);
                    otherCountText = contentView.findViewById(R.id.textView_other_count);
                    sortByDefault = contentView.findViewById(R.id.check_sort_by_default);
                    sortByName = contentView.findViewById(R.id.check_sort_by_name);
                    sortByDate = contentView.findViewById(R.id.check_sort_by_date);
                    sortBySize = contentView.findViewById(R.id.check_sort_by_size);
                    sortByType = contentView.findViewById(R.id.check_sort_by_type);
                    totalRow = contentView.findViewById(R.id.all_count);
                    imageRow = contentView.findViewById(R.id.image_count);
                    pdfRow = contentView.findViewById(R.id.pdf_count);
                    scannedRow = contentView.findViewById(R.id.scanned_count);
                    otherRow = contentView.findViewById(R.id.other_count);

                    int currentSort = AppSettings.getInstance(getContext()).sortOption;
                    setSortType(currentSort, false);
                    totalRow.setOnClickListener(new ClickDispatcher(this, 0));
                    imageRow.setOnClickListener(new MultiActionClickListener(this, 0));
                    pdfRow.setOnClickListener(new ReaderClickListener(this, 0));
                    scannedRow.setOnClickListener(new ActionClickListener(this, 0));
                    otherRow.setOnClickListener(new ActionClickListener2(this, 0));
                    sortPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    sortPopup.setOutsideTouchable(true);
                    sortPopup.setOnDismissListener(new PopupDismissListener(this));
                    sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                setWindowAlpha(0.4f);
                if (sortPopup != null && activityRef.get() != null) {
                    ArrayList<FileItem> fileItems = AdLoadState.getInstance(activityRef.get()).items;
                    int totalCount = fileItems.size();
                    int imageCount = 0;
                    int pdfCount = 0;
                    int scannedCount = 0;
                    int otherCount = 0;
                    for (FileItem fileItem : fileItems) {
                        if (fileItem.isPdf()) {
                            pdfCount++;
                        } else if (fileItem.isImage()) {
                            imageCount++;
                        } else if (fileItem.isImageDraft()) {
                            scannedCount++;
                        } else if (fileItem.isOther()) {
                            otherCount++;
                        }
                    }
                    totalCountText.setText(getString(R.string.total_counts_str, String.valueOf(totalCount)));
                    imageCountText.setText(getString(R.string.total_counts_template, StringDecoder.decode("", ""), String.valueOf(imageCount)));
                    pdfCountText.setText(getString(R.string.total_counts_template, StringDecoder.decode("", ""), String.valueOf(pdfCount)));
                    scannedCountText.setText(getString(R.string.total_counts_template, StringDecoder.decode("", ""), String.valueOf(scannedCount)));
                    otherCountText.setText(getString(R.string.total_counts_template, StringDecoder.decode("", ""), String.valueOf(otherCount)));
                    if (totalRow != null) totalRow.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
                    if (imageRow != null) imageRow.setVisibility(imageCount > 0 ? View.VISIBLE : View.GONE);
                    if (pdfRow != null) pdfRow.setVisibility(pdfCount > 0 ? View.VISIBLE : View.GONE);
                    if (scannedRow != null)
                        scannedRow.setVisibility(scannedCount > 0 ? View.VISIBLE : View.GONE);
                    if (otherRow != null)
                        otherRow.setVisibility(otherCount > 0 ? View.VISIBLE : View.GONE);
                }

                sortPopup.showAsDropDown(sortButton, -xoff, 0, Gravity.END);

            }
            break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeleteFileUpdate(FileChangeEvent event) {
        if (AdLoadState.getInstance(getActivity()).loading) return;
        updateSortButton(!AdLoadState.getInstance(getActivity()).items.isEmpty());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishUriParse(ImportEvent event) {
        if (event == null) return;
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (!needsRefresh) return;
        if (!event.isParsing) {
            handleIncomingIntent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoToSet(GoToSetEvent toSetEvent) {
        if (toSetEvent == null) {
            return;
        }
        if (toSetEvent.enabled) {
            pendingTarget = StringDecoder.decode("", "");
        } else {
            pendingTarget = StringDecoder.decode("", "");
        }

        if (Build.VERSION.SDK_INT >= 30) {
            PermissionChecker.requestAllFilesAccessFromFragment(this);
            handler.sendEmptyMessageDelayed(100, 500L);
        } else if (!needsSettingsReturn) {
            PermissionChecker.requestStoragePermissions(this);
        } else {
            PermissionChecker.requestAllFilesAccessFromFragment(this);
            handler.sendEmptyMessageDelayed(100, 500L);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMultiSelect(MultiSelectEvent selectEvent) {
        if (selectEvent == null) {
            return;
        }
        viewPager.setEnableScroll(!selectEvent.selecting);
        if (selectEvent.selecting) {
            sortButton.setVisibility(View.GONE);
        } else {
            if (AdLoadState.getInstance(getActivity()).loading) return;
            updateSortButton(!AdLoadState.getInstance(getActivity()).items.isEmpty());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectMode(SelectModeEvent selectEvent) {
        if (selectEvent == null) {
            return;
        }
        if (!selectEvent.selectAll) {
            viewPager.setEnableScroll(!selectEvent.selecting);
            if (selectEvent.selecting) {
                sortButton.setVisibility(View.GONE);
            } else {
                if (AdLoadState.getInstance(getActivity()).loading) return;
                updateSortButton(!AdLoadState.getInstance(getActivity()).items.isEmpty());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSplashDestroy(SplashDestroyEvent event) {
        if (event == null) {
            return;
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (!needsRefresh) return;
        if (!event.finished) {
            if (SharedFileImporter.isImporting()) {
                if (LoadingDialogManager.isDialogShowing()) {
                    LoadingDialogManager.dismissDialog();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateMainTitle(EmptyStateEvent event) {
        if (AdLoadState.getInstance(getActivity()).loading) return;
        updateSortButton(!AdLoadState.getInstance(getActivity()).items.isEmpty());
    }

    @Override
    public final void setupViews() {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        viewPager = rootView.findViewById(R.id.view_pager);
        viewPager.setEnableScroll(true);
        tabRadioFirst = rootView.findViewById(R.id.tab_radio_button_first);
        tabRadioSecond = rootView.findViewById(R.id.tab_radio_button_second);
        tabRadioThird = rootView.findViewById(R.id.tab_radio_button_third);
        sortButton = rootView.findViewById(R.id.imageView_sort);
        tabRadioFirst.setOnClickListener(this);
        tabRadioSecond.setOnClickListener(this);
        tabRadioThird.setOnClickListener(this);
        sortButton.setOnClickListener(this);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_tab;
    }

    @Override
    public final void loadData() {
        ArrayList<TabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(1, getString(R.string.tab_doc)));
        tabEntities.add(new TabEntity(2, getString(R.string.tab_image)));
        tabEntities.add(new TabEntity(3, getString(R.string.tab_scan)));

        ArrayList<Fragment> fragments = new ArrayList<>();
        for (TabEntity tabEntity : tabEntities) {
            String tabEntityKey = TabFileFragment.TAB_ENTITY_KEY;
            Bundle args = new Bundle();
            args.putSerializable(TabFileFragment.TAB_ENTITY_KEY, tabEntity);
            TabFileFragment fragment = new TabFileFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        mTabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager());
        mTabFragmentAdapter.fragments = fragments;
        mTabFragmentAdapter.tabs = tabEntities;
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mTabFragmentAdapter);
        AppStateFlags.currentTabType = 1;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public final void onPageSelected(int i) {
                EventBus.getDefault().post(new MultiSelectEvent(false, 0));
                if (i == 0) {
                    tabRadioFirst.setChecked(true);
                } else if (i == 1) {
                    tabRadioSecond.setChecked(true);
                } else if (i == 2) {
                    tabRadioThird.setChecked(true);
                }

                AppStateFlags.currentTabType = tabEntities.get(i).getType();
                AnalyticsEvents.logEvent(getActivity(), StringDecoder.decode("", ""), tabEntities.get(i).getType() == 1 ? StringDecoder.decode("", "") : tabEntities.get(i).getType() == 2 ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            }
        });

        if (activityRef.get() != null) {
            xoff = LocaleManager.isContextRtl(activityRef.get()) ? activityRef.get().getResources().getDimensionPixelOffset(R.dimen.sort_pop_offset) : 0;
        }
    }

    /**
     * Dims the activity window behind a popup; an alpha of 1.0 clears the dimming.
     */
    public final void setWindowAlpha(float alpha) {
        if (activityRef.get() == null) return;

        WindowManager.LayoutParams lp = activityRef.get().getWindow().getAttributes();
        lp.alpha = alpha;
        if(alpha == 1.0f)
        {
            activityRef.get().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        else
        {
            activityRef.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        activityRef.get().getWindow().setAttributes(lp);
    }


    public final void updateSortButton(boolean enabled) {
        if (activityRef.get() != null) {
            int image = 0;
            int pdf = 0;
            int scanned = 0;
            int other = 0;
            ArrayList<FileItem> fileItems = AdLoadState.getInstance(activityRef.get()).items;
            for (FileItem fileItem : fileItems) {
                if (fileItem.isPdf()) {
                    pdf++;
                } else if (fileItem.isImage()) {
                    image++;
                } else if (fileItem.isImageDraft()) {
                    scanned++;
                } else if (fileItem.isOther()) {
                    other++;
                }
            }
            // Falls back to the default sort when the selected filter no longer matches any file.
            int sortType = AppSettings.getInstance(activityRef.get()).sortOption;
            switch (sortType) {
                case 1:
                    if (image <= 0) {
                        setSortType(0, true);
                    }
                    break;
                case 2:
                    if (pdf <= 0) {
                        setSortType(0, true);
                    }
                    break;
                case 3:
                    if (scanned <= 0) {
                        setSortType(0, true);
                    }
                    break;
                case 4:
                        if(other <=0)
                        {
                            setSortType(0, true);
                        }
                    break;
                case 0:
                default:
                    break;
            }
        }

        if (!enabled) {
            sortButton.setVisibility(View.GONE);
        } else {
            if (sortButton.getVisibility() == View.GONE) {
                AnalyticsEvents.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            sortButton.setVisibility(View.VISIBLE);
            showTipIfNeeded();
        }
    }

    public final void showTipIfNeeded() {
        if (!isReadyToLoad()) {
            AnalyticsEvents.logDiagnostic(PdfApplication.getInstance(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }

        if (!needsRefresh) {
            AnalyticsEvents.logDiagnostic(PdfApplication.getInstance(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return;
        }

        int visible = sortButton.getVisibility();
        if (visible != View.VISIBLE) {
            return;
        }

        if (AppSettings.getInstance(getActivity()).sortTipEnabled && AppSettings2.getInstance(getActivity()).dismissed) {
            showTipPopup();
            return;
        }
        if (paused) {
            return;
        }
        if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
            return;
        }
        if (rationaleDialog != null && rationaleDialog.isShowing()) {
            return;
        }

        // The tip is shown only once; the stored flag is cleared right before showing it.
        String readKey = StringDecoder.decode("", "");
        SharedPreferences preferences = PrefsCache.getPrefs(getActivity());
        boolean showTip;
        try {
            showTip = preferences.getBoolean(readKey, true);
        } catch (Exception e) {
            e.printStackTrace();
            showTip = false;
        }
        if (showTip) {
            String writeKey = StringDecoder.decode("", "");
            SharedPreferences editPreferences = PrefsCache.getPrefs(getActivity());
            try {
                editPreferences.edit().putBoolean(writeKey, false).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            showTipPopup();
        }
    }

    public final void requestPermissions() {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (Build.VERSION.SDK_INT >= 30) {
            requestAllFilesAccess();
        } else {
            requestLegacyStoragePermission();
        }
    }

    public final void requestAllFilesAccess() {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                if (AdConfig2.getInstance().dismissCount == 0) {
                    AdConfig2.getInstance().dismissCount = 1;
                    AdConfig2.getInstance().saveState();
                }
                if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
                    storagePermissionDialog.dismiss();
                }
                StringDecoder.decode("",
                        "");
                DebugLog.logDebug();
                EventBus.getDefault().postSticky(new ToggleEvent(true));
                if (!TextUtils.isEmpty(pendingTarget)) {
                    EventLogger.log(getActivity(),
                            StringDecoder.decode("", ""), StringDecoder.decode("", ""), pendingTarget);
                    pendingTarget = "";
                }
            } else if (!permissionGranted && !isHiddenState) {
                if (activityRef != null && activityRef.get() != null && activityRef.get() instanceof MainActivity) {
                    Dialog dialog = ((MainActivity) activityRef.get()).activeDialog;
                    if (dialog != null && dialog.isShowing()) {
                        StringDecoder.decode("",
                                "");
                        DebugLog.logDebug();
                        return;
                    }
                }
                if (storagePermissionDialog == null) {
                    storagePermissionDialog = new ConfirmDialog2(getContext(), new DialogListener() {
                        @Override
                        public final void onCancel() {
                            MainTabFragment fragment = MainTabFragment.this;
                            fragment.permissionGranted = true;
                            Activity activity = fragment.getActivity();
                            if (!B_2.r(activity)) {
                                return;
                            }
                            Intent intent = activity.getIntent();
                            if (intent != null) {
                                intent.removeExtra(StringDecoder.decode("", ""));
                                intent.removeExtra(StringDecoder.decode("", ""));
                            }
                            AppSettings.getInstance(MainTabFragment.this.getActivity()).wasPermissionGranted = true;
                            AppSettings.getInstance(MainTabFragment.this.getActivity()).save(MainTabFragment.this.getActivity());
                            StringDecoder.decode("", "");
                            StringDecoder.decode("",
                                    "");
                            synchronized (SyncLock.class) {
                            }
                            EventBus.getDefault().postSticky(new ToggleEvent(false));
                        }

                        @Override
                        public final void onConfirm() {
                            StringDecoder.decode("", "");
                            StringDecoder.decode("",
                                    "");
                            synchronized (SyncLock.class) {
                            }
                            PermissionChecker.requestAllFilesAccessFromFragment(MainTabFragment.this);
                            MainTabFragment.this.pendingTarget = StringDecoder.decode("", "");
                            MainTabFragment.this.handler.sendEmptyMessageDelayed(100, 500L);
                        }
                    });
                }
                if (!storagePermissionDialog.isShowing()) {
                    storagePermissionDialog.show();
                    AnalyticsEvents.logDebugEvent(getActivity(), StringDecoder.decode("", ""));
                }
            } else {
                EventBus.getDefault().postSticky(new ToggleEvent(false));
            }
        }
    }

    /**
     * Polls until all-files access is granted, then brings MainActivity back to the front.
     */
    public static final class MessageHandler extends Handler {
        public WeakReference<MainTabFragment> activityRef;

        @Override
        public final void handleMessage(Message msg) {
            if (activityRef.get() != null && activityRef.get().getActivity() != null && !activityRef.get().getActivity().isDestroyed()) {
                super.handleMessage(msg);
                if (msg.what == 100) {
                    if (PermissionChecker.hasFileAccess(activityRef.get().getActivity())) {
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        synchronized (SyncLock.class) {
                        }
                        removeCallbacks(null);
                        Intent intent = new Intent(activityRef.get().getActivity(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activityRef.get().startActivity(intent);
                    } else {
                        sendEmptyMessageDelayed(100, 200L);
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        DebugLog.logDebug();
                    }
                }
            }
        }
    }

}
