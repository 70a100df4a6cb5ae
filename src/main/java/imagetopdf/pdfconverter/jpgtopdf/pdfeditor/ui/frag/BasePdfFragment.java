package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.frag;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SettingActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PdfOpener;

import java.io.File;
import java.lang.ref.Reference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.ListIterator;
import java.util.concurrent.Executors;

import adapter.PdfListAdapter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import analytics.Analytics;
import app.base.BaseFragment;
import browse.BrowseFilesFragment;
import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import data.DatabaseHelper;
import data.FeatureSwitch;
import decoration.SpaceItemDecoration;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog;
import dialog.FileMenuSheet;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PasswordDialog;
import dialog.PdfOptionsDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialog;
import dialog.RecoverDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import dialog.TipDialogs;
import dialog.ToolActionDialog;
import app.event.DeletePdfEvent;
import event.PdfListUpdateEvent;
import app.event.SelectModeEvent;
import app.event.SelectionChangedEvent;
import export.ExportTask;
import export.ImageExporter;
import jobs.BatchTask;
import prefs.keys.PrefKeys;
import lifecycle.ActivityUtils;
import model.PdfDocument;
import prefs.Prefs;
import session.LaunchState;
import session.PdfSessionManager;
import state.AppState;
import state.SortOption;
import storage.StoragePaths;
import store.PdfFileStore;
import tasks.DocumentTask;
import tip.TipConfig;
import util.LockHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;
import util.TaskExecutor;
import util.ViewTracker;
import viewer.PdfViewData;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePdfFragment extends BaseFragment implements PdfListAdapter.OnItemClickListener, PdfOptionsDialog.Callback {

    public int actionType;
    public PdfListAdapter adapter;
    public ConfirmDialog confirmDialog;
    public ProgressDialog exportDialog;
    public final ArrayList<PdfDocument> items;
    public PdfOptionsDialog loadingDialog;
    public boolean needsRefresh;
    public boolean isRefreshing;
    public PdfDocument pendingItem;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public PasswordDialog activeDialog;
    public View contentView;
    public View progressView;
    public int selectionMode;
    public SortOption sortOption;
    public String sourceFrom;
    public boolean isToolMode;
    public boolean isLoading;
    public boolean isTransitioning;
    public boolean isPendingAction;
    public boolean hasPendingReload;
    public boolean shouldNotify;
    public PendingAction pendingCallback;
    public final ArrayList selectedItems;

    public static final int DEFAULT_MODE = 0;

    public static void openSettings(BasePdfFragment fragment) {
        Intent intent = new Intent(fragment.o(), SettingActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), 1);
        fragment.k0(intent, 10007, null);
    }

    public static void removeMissingDocument(BasePdfFragment fragment, PdfDocument item) {
        try {
            EventBus.getDefault().post(new PdfListUpdateEvent(1, item));
            TaskExecutor.runInBackground(new DocumentTask(1, fragment, item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openImageEditor(BasePdfFragment fragment, PdfDocument item) {
        Intent intent = new Intent(fragment.k(), ImportImageActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), item.id);
        String extraKey;
        String encodedValue;
        String valueSalt;
        if (item.isDraft()) {
            extraKey = StringDecoder.decode("", "");
            encodedValue = "IG8LZQ==";
            valueSalt = "stHfzEWD";
        } else {
            extraKey = StringDecoder.decode("", "");
            encodedValue = "PGQodA==";
            valueSalt = "bE5pXfnc";
        }
        intent.putExtra(extraKey, StringDecoder.decode(encodedValue, valueSalt));
        fragment.j0(intent);
    }

    public abstract int getPageMode();

    public final boolean isFragmentAlive() {
        return !this.G && v() && o() != null && k() != null && !k().isDestroyed();
    }

    public BasePdfFragment() {
        StringDecoder.decode("", "");
        this.selectionMode = 1;
        this.items = new ArrayList<>();
        this.sortOption = new SortOption();
        this.isToolMode = false;
        this.isPendingAction = false;
        this.shouldNotify = true;
        this.selectedItems = new ArrayList();
    }

    @Override
    public void C(Bundle savedInstanceState) {
        super.C(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (k() != null && k().getIntent() != null) {
            this.sourceFrom = k().getIntent().getStringExtra(StringDecoder.decode("", ""));
        }
    }

    public abstract void loadContent();

    public final void showPdfDialog(int type, PdfDocument item) {
        try {
            PasswordDialog dialog = new PasswordDialog(k(), true, item, new PdfDialogCallback(type, item, this));
            this.activeDialog = dialog;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showItemMenu(PdfDocument item) {
        Activity activity = this.activityRef.get();
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        FileMenuSheet sheet = new FileMenuSheet(activity, StringDecoder.decode("", ""));
        sheet.listener = new ItemMenuListener(this, activity, item);
        sheet.show();
    }

    @Override
    public final void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);
    }

    @Override
    public void onItemClick(final int position, final PdfDocument item) {
        if (item.isSavedPdf() && PdfFileStore.getStatus(item.settingsJson) != 0 && this.selectionMode == 1) {
            if (!TextUtils.isEmpty(item.path)) {
                File file = new File(item.path);
                if (!file.exists() || file.length() <= 0) {
                    shouldNotify = false;
                    MessageDialog.showMessageDialog(k(), "", s(R.string.file_not_exist), false, null);
                    try {
                        EventBus.getDefault().post(new PdfListUpdateEvent(1, item));
                        TaskExecutor.runInBackground(new DocumentTask(1, this, item));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }
        if (this.selectionMode == 1) {
            int action;

            if (item.isDraft()) {
                action = launchImport(item);
            } else {
                if (!TextUtils.isEmpty(item.path)) {
                    String path = item.path;

                    if (PdfFileStore.getStatus(item.settingsJson) == 0 && path.contains(StringDecoder.decode("", ""))) {
                        StoragePaths.getInstance();
                        String cachePath = StoragePaths.getCacheDir();
                        path = cachePath + item.name + StringDecoder.decode("", "") + StringDecoder.decode("", "");
                    }

                    if (!androidx.appcompat.widget.d.h(path)) {
                        if (this.actionType == 6) {
                            shouldNotify = false;
                            MessageDialog.showMessageDialog(k(), "", s(R.string.file_not_exist), false, null);
                            EventBus.getDefault().post(new PdfListUpdateEvent(1, item));
                            return;
                        }
                        Analytics.logEvent(o(), "home_recover",

                                StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                        RecoverDialog.present(k(), new RecoverCallback(this, item));
                        return;
                    }
                }
                if (!this.isToolMode) {
                    if (item.encrypted) {

                        Analytics.logEvent(o(), "file_item", StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    } else {

                        Analytics.logEvent(o(), "file_item", StringDecoder.decode("", ""), StringDecoder.decode("", ""));

                        DatabaseHelper.recordOnce(k(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    }
                    if (o() != null && LaunchState.pendingDocId == item.id) {
                        DatabaseHelper.recordValue(o(), StringDecoder.decode("", ""), StringDecoder.decode("", "").concat(LaunchState.describe(o())));
                    }
                    LaunchState.pendingDocId = 0L;
                }
                PdfSessionManager.getInstance(k()).currentDocument = item;
                String from = StringDecoder.decode("", "");

                if (getPageMode() == 3) {
                    from = StringDecoder.decode("", "");
                } else if (getPageMode() == 2) {
                    from = StringDecoder.decode("", "");
                }
                if (this.isToolMode) {
                    String miniFrom = StringDecoder.decode("", "");
                    int toolAction = actionType;
                    if (toolAction == 1) {
                        androidx.fragment.app.r_2 activity = k();
                        String source = sourceFrom;
                        PdfOpener.prepare(item);
                        PdfViewData viewData = PdfOpener.toViewData(item);
                        PdfOpener.openForTool(activity, viewData.path, viewData, 10, miniFrom, source);
                    } else if (toolAction == 2) {
                        androidx.fragment.app.r_2 activity = k();
                        String source = sourceFrom;
                        PdfOpener.prepare(item);
                        PdfViewData viewData = PdfOpener.toViewData(item);
                        PdfOpener.openForTool(activity, viewData.path, viewData, 20, miniFrom, source);
                    } else if (toolAction == 5) {
                        androidx.fragment.app.r_2 activity = k();
                        String source = sourceFrom;
                        PdfOpener.prepare(item);
                        PdfViewData viewData = PdfOpener.toViewData(item);
                        PdfOpener.openForTool(activity, viewData.path, viewData, 40, miniFrom, source);
                    } else if (toolAction == 3 || toolAction == 4) {
                        showActionDialog(position, item);
                        return;
                    }
                } else {
                    PdfOpener.open(k(), item, from, sourceFrom);
                }

                boolean isProcessed;
                if (getPageMode() != 3) {
                    boolean allowed = true;
                    if (!item.isSavedPdf()) {
                        // Documents that are not saved PDFs continue only when the stored flag is 1
                        SharedPreferences preferences = Prefs.get(k()).preferences;
                        String key = PrefKeys.OPEN_FLAG_KEY;
                        if ((preferences == null ? 0 : preferences.getInt(key, 0)) != 1) {
                            allowed = false;
                        }
                    }
                    isProcessed = actionType != 6 && allowed;
                } else {
                    isProcessed = true;
                }
                if (!isProcessed) {
                    return;
                }

                action = -1;
            }

            runWithStoragePermission(action, item);
        } else {

            EventBus.getDefault().post(new SelectionChangedEvent(true, this.adapter.selectedItems.size()));
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public final void onFileCreated(File file, PdfDocument item) {
        Executors.newSingleThreadExecutor().execute(new FileProcessTask(this, file, item));
    }

    @Override
    public final void onMessageRequested(String str) {
        TaskExecutor.runOnUiThread(new UiMessageTask(0, this, str));
    }

    @Override
    public void A(int requestCode, int resultCode, Intent data) {
        super.A(requestCode, resultCode, data);
        if (requestCode == 10003) {
            if (resultCode == 20001) {
                Dialog dialog = this.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.loadingDialog.applyConfig(AppSettings.get(o()).pageSetting);
                }
            }
        } else if (requestCode == 10004) {
            if (resultCode == 20002) {
                Dialog dialog = this.loadingDialog;
                if (dialog == null || !dialog.isShowing() || data == null) {
                    return;
                }
                PdfOptionsDialog optionsDialog = this.loadingDialog;
                int intExtra = data.getIntExtra(StringDecoder.decode("", ""), 0);
                int intExtra2 = data.getIntExtra(StringDecoder.decode("", ""), 1);
                optionsDialog.primarySetting = intExtra;
                optionsDialog.secondarySetting = intExtra2;
            }
        } else if (requestCode == 10006) {
            Dialog dialog = this.loadingDialog;
            if (dialog == null || dialog.isShowing()) {
                return;
            }
            this.loadingDialog.show();
        } else if (requestCode == 10007 && this.pendingItem != null && this.isToolMode) {
            returnResult(this.pendingItem);
        }
    }

    @Override
    public final void onActionSelected(int actionId) {
        if (actionId == 10011) {
            ConfirmDialog dialog = this.confirmDialog;
            if (dialog != null) {
                dialog.onPermissionResult();
            }
        } else if (actionId == 10014) {
            if (this.pendingItem != null && this.pendingCallback != null) {
                this.pendingCallback.fragment.showActionDialog(this.pendingCallback.position, this.pendingItem);
            }
        }
    }

    public abstract void reloadData();

    @hg.j_2(threadMode = ThreadMode.MAIN)
    public void onEventMainSortData(SortOption sortPoint) {
        this.needsRefresh = true;
        reloadData();
    }

    @Override
    public void setupRecyclerView() {
        this.recyclerView = (RecyclerView) findView(R.id.recycler_view);
        if (this.adapter == null) {
            this.adapter = new PdfListAdapter(o(), this);

            this.adapter.toolMode = this.isToolMode;
            this.adapter.toolAction = this.actionType;
            if (this.actionType == 6) {
                this.adapter.mode = 0;
            }
            if (this.recyclerView != null) {
                o();
                this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
                this.recyclerView.setAdapter(this.adapter);
                Context context = o();
                this.recyclerView.g(new SpaceItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.common_10_padding), context.getResources().getDimensionPixelSize(R.dimen.common_0_padding), e0.a_2.b(context, R.color.ad_color_transparent), false));
                this.recyclerView.h(new RecyclerView.r_2() {
                    @Override
                    public final void a(int newState, RecyclerView recyclerView) {
                        ViewTracker.getInstance();
                        ViewTracker.track(BasePdfFragment.this.recyclerView);
                    }

                    @Override
                    public final void b(RecyclerView recyclerView, int dx, int dy) {
                    }
                });
            }
        }
    }

    public final void exportPdf(final PdfDocument item, final String key) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(k(), 17);
            this.progressDialog.setMessageText(s(R.string.loading));
        }
        int pageCount = PdfFileStore.getPageCount(item.settingsJson);
        String totalPagesString = StringDecoder.decode("", "") + pageCount + StringDecoder.decode("", "");
        this.progressDialog.updateProgress(0, totalPagesString);
        this.progressDialog.showIn(k());
        DateFormat format = new SimpleDateFormat(r().getString(R.string.date_format_2));
        StoragePaths.getInstance();
        String docKey = "" + item.id;

        String appName = StringDecoder.decode("", "") + format.format(new Date()) + StringDecoder.decode("", "");

        String baseExportDir = StoragePaths.buildPath(docKey, appName);

        ArrayList allPages = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            allPages.add(Integer.valueOf(i + 1));
        }

        k();
        String sourcePath = item.path;

        BasePdfFragmentClosure4 callback = new BasePdfFragmentClosure4(this, allPages, item, baseExportDir);
        int exporterCount = ImageExporter.activeCount;

        new Thread(new ExportTask(baseExportDir, sourcePath, allPages, key, callback)).start();
    }

    @hg.j_2(threadMode = ThreadMode.MAIN)
    public void onEventPdfListUpdate(PdfListUpdateEvent event) {
        if (event == null) {
            return;
        }
        StringDecoder.decode("", "");
        this.items.size();
        StringDecoder.decode("", "");
        synchronized (LockHolder.class) {
        }
        int eventType = event.type;
        if (eventType == 1) {
            PdfDocument item = event.document;
            if (item == null) {
                return;
            }
            ListIterator<PdfDocument> iterator = this.items.listIterator();
            while (iterator.hasNext()) {
                if (item.id == iterator.next().id) {
                    iterator.remove();
                }
            }
            if (getPageMode() == 2) {
                loadContent();
            } else {
                this.adapter.setData(this.items, this.sortOption);
            }
            hideProgress();
        } else if (eventType == 2) {
            LoadingDialog.closeAll();
            this.adapter.mode = 1;
            this.adapter.selectedItems.clear();
            this.adapter.selectedIds.clear();
            this.adapter.d();
            reloadData();
        } else if (eventType == 4) {
            PdfDocument item = event.document;
            if (getPageMode() != 3) {
                PdfListAdapter refreshAdapter = this.adapter;
                int position;
                try {
                    position = refreshAdapter.items.indexOf(item);
                } catch (Exception e) {
                    e.printStackTrace();
                    position = -1;
                }
                if (position > -1) {
                    int offset = PdfFileStore.hasThumbnail(item.settingsJson) ? 1 : 0;
                    ArrayList<PdfDocument> list = this.adapter.items;
                    if (position < list.size()) {
                        list.set(position, item);
                        this.adapter.f(position, Integer.valueOf(offset));
                    }
                }
            }
        }
        StringDecoder.decode("", "");
        this.items.size();
        SyncLock.refresh();
    }

    @hg.j_2(threadMode = ThreadMode.MAIN)
    public void onEventDeletePdf(DeletePdfEvent event) {
        if (event == null) {
            return;
        }
        if (this.N && this.isPageVisible) {
            ArrayList selectedList = this.adapter.selectedItems;

            TipConfig config = new TipConfig();
            config.title = r().getString(R.string.td_tip);
            config.message = r().getString(R.string.delete_sure);
            config.positiveText = r().getString(R.string.delete);
            TipDialogs.showTip(k(), config, new TipDialog.Listener() {
                @Override
                public final void onConfirm() {
                    TipDialogs.closeTip();
                    BasePdfFragment.this.selectionMode = 1;
                    if (BasePdfFragment.this.isPageVisible) {
                        LoadingDialog.showOn(BasePdfFragment.this.k());
                    }
                    TaskExecutor.runInBackground(new BatchTask(4, this, selectedList));
                }

                @Override
                public final void onCancel() {
                }
            });
        }
    }

    @hg.j_2(threadMode = ThreadMode.MAIN)
    public void onEventSelectMode(SelectModeEvent event) {
        if (event == null) {
            return;
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        event.toString();
        synchronized (LockHolder.class) {
        }

        if (event.selecting || event.selectAll) {
            int appMode = AppState.currentTab;
            if (appMode == 1) {
                if (!(this instanceof HomeListFragment)) {
                    return;
                }
            } else if (appMode == 3) {
                if (!(this instanceof BrowseFilesFragment)) {
                    return;
                }
            }
            if (!this.N || !this.isPageVisible) {
                return;
            }
        }

        if (event.selectAll) {
            this.selectionMode = 0;
            this.adapter.mode = 0;
            ArrayList<PdfDocument> mainList = this.adapter.items;
            ArrayList<PdfDocument> selectedList = this.adapter.selectedItems;

            if (mainList != null && mainList.size() > 0) {
                if (mainList.size() > selectedList.size()) {
                    selectedList.clear();
                    selectedList.addAll(mainList);
                } else if (selectedList.size() == selectedList.size()) {
                    selectedList.clear();
                }
            }

            ArrayList<Long> validIds = this.adapter.selectedIds;
            validIds.clear();
            for (PdfDocument selected : selectedList) {
                validIds.add(Long.valueOf(selected.id));
            }
            this.adapter.d();
            EventBus.getDefault().post(new SelectionChangedEvent(true, this.adapter.selectedItems.size()));
        } else {
            int mode = this.selectionMode;
            if (event.selecting) {
                if (mode == 1) {
                    this.selectionMode = 0;
                    if (this.adapter != null) {
                        this.adapter.resetSelection(null, 0);
                    }
                }
            } else if (mode == 0) {
                this.selectionMode = 1;
                if (this.adapter != null) {
                    this.adapter.mode = 1;
                    this.adapter.selectedItems.clear();
                    this.adapter.selectedIds.clear();
                    this.adapter.d();
                }
            }
        }
    }

    public final void showActionDialog(int requestCode, PdfDocument item) {
        if (!item.isDraft()) {
            PdfSessionManager.getInstance(k());
            if (PdfSessionManager.accessChecker.needsPermission(item.path)) {
                this.pendingItem = item;
                requestFolderAccess(10014, item.path);
                return;
            }
        }

        if (item.encrypted) {
            try {
                DatabaseHelper.record(k(), StringDecoder.decode("", ""), isToolMode
                        ? StringDecoder.decode("", "")
                        : StringDecoder.decode("", ""));
                PasswordDialog passwordDialog = new PasswordDialog(k(), true, item, new LockedFileCallback(requestCode, item, this));
                this.activeDialog = passwordDialog;
                passwordDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (isToolMode) {
                    DatabaseHelper.record(k(), StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                } else {
                    DatabaseHelper.record(k(), StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                }
                ToolActionDialog addFolderDialog = new ToolActionDialog(k(), new ToolDialogCallback(requestCode, item, this));
                addFolderDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hideProgress() {
        StringDecoder.decode("", "");
        synchronized (LockHolder.class) {
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                View view = BasePdfFragment.this.progressView;
                if (view != null) {
                    view.setVisibility(8);
                }
            }
        });
    }

    public void showProgress() {
        StringDecoder.decode("", "");
        synchronized (LockHolder.class) {
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                View view = BasePdfFragment.this.progressView;
                if (view != null) {
                    view.setVisibility(0);
                }
            }
        });
    }

    public final void returnResult(PdfDocument doc) {
        if (doc == null) {
            return;
        }
        if (getPageMode() == 2) {
            Intent result = new Intent();
            result.putExtra(StringDecoder.decode("", ""), doc.id);
            if (this.activityRef.get() != null) {
                this.activityRef.get().setResult(20005, result);
                this.activityRef.get().finish();
            }
        } else {
            navigateToResult(doc);
        }
    }

    @Override
    public void E() {
        super.E();
        StringDecoder.decode("", "");
        synchronized (LockHolder.class) {
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LockHolder.release();
        ProgressDialog progress = this.progressDialog;
        if (progress != null) {
            progress.dismissSafely();
        }
        Dialog dialog = this.confirmDialog;
        if (dialog != null && dialog.isShowing()) {
            this.confirmDialog.cancel();
        }
    }

    public final int launchImport(PdfDocument item) {
        int result;
        if (item.encrypted) {
            Analytics.logEvent(k(), "file_item",

                    StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            result = 2;
        } else {
            Analytics.logEvent(k(), "file_item", StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            Intent intent = new Intent(k(), ImportImageActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), item.id);
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            j0(intent);
            result = -1;
        }
        return result;
    }

    public final void navigateToResult(final PdfDocument item) {
        Reference<Activity> reference = this.activityRef;
        if (reference == null || reference.get() == null || this.activityRef.get().isFinishing() || this.activityRef.get().isDestroyed() || item == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putLong(IgnoreEncrypt.getPdfIdKey(), item.id);
        args.putInt(s(R.string.nav_tools_action), this.actionType);

        g1.i_2 navController = g1.a0.a(this.activityRef.get());
        navController.j(R.id.nav_file_list, true);
        navController.h(R.id.nav_file_open, args);
    }

    public final void runWithStoragePermission(final int num, final PdfDocument item) {
        if (num == -1) {
            if (FeatureSwitch.isEnabled(o())) {
                LockHolder.show(k());
            }
            return;
        }
        if (FeatureSwitch.isEnabled(o())) {
            LockHolder.showThen(k(), new ShowPdfDialogAction(num, item, this));
            return;
        }

        showPdfDialog(num, item);
    }

    public void updateSelection(PdfDocument item, boolean isSelected) {
        if (item == null) {
            return;
        }
        if (isSelected) {
            if (this.shouldNotify) {
                this.selectedItems.add(item);
            }
        } else {
            this.selectedItems.remove(item);
        }
        this.shouldNotify = true;
    }


}
