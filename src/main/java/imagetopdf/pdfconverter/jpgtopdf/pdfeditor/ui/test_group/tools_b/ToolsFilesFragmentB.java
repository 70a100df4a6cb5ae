package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.test_group.tools_b;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.i0_2;

import analytics.AnalyticsLogger;
import callback.DialogListener;
import callback.ItemRunnable;
import callback.UiUpdateRunnable;
import common.ActivityUtils;
import config.ThemeUtils;
import debug.Tracker;
import dialog.ConfirmDialog;
import files.FileUtils;
import tracking.EventLogger;
import helper.SearchFilter;
import helper.SearchListener;
import model.ToolFile;
import navhost.NavHelper;
import permission.PermissionUtils;
import runtime.ObjectRef;
import task.ActionRunnable;
import utils.KeyboardHelper;
import utils.StatusBarUtils;
import utils.SyncLock;
import utils.TaskExecutor;
import utils.ToastUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.constant.IgnoreEncrypt;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.PageListActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.test_group.reader_b.BaseToolsFragment;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

import events.ScanFinishedEvent;

import org.greenrobot.eventbus.Subscribe;

import navigation.NavFinder;
import navigation.NavigationController;

import scan.FileScanner;
import scan.ScanListener;
import scan.ScanTask;
import scan.SelectionCache;
import scan.ToolsSession;

import org.greenrobot.eventbus.ThreadMode;

import recycler.ToolsAdapter;

public final class ToolsFilesFragmentB extends BaseToolsFragment implements
        View.OnClickListener, ScanListener, TextWatcher,
        TextView.OnEditorActionListener, SearchListener {
    public ToolsFilesFragmentB() {
        i0_2.c("", "");
        this.toolType = 1;
    }

    public static final int NO_TYPE;

    static {
        NO_TYPE = 0;
    }

    public ImageView ivSearch;
    public FrameLayout flyBottomNext;
    public TextView tvNext;
    public TextView tvTitle;
    public FrameLayout flyTitleSearch;
    public EditText etSearch;
    public ImageView ivSearchClear;
    public TextView tvSearchCount;
    public int toolType;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_tools_files_b;
    }

    @Override
    public final void initView() {
        super.initView();

        // 调整标题栏高度
        View view = O;
        RelativeLayout relativeLayout =
                view == null ? null : (RelativeLayout) view.findViewById(R.id.rly_title);
        ViewGroup.LayoutParams layoutParams =
                relativeLayout == null ? null : relativeLayout.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams3 =
                (ConstraintLayout.LayoutParams) layoutParams;
        layoutParams3.topMargin = StatusBarUtils.getStatusBarHeight(s());

        if (relativeLayout != null) {
            relativeLayout.setLayoutParams(layoutParams3);
        }

        loadingView = findView(R.id.cly_loading_root);
        emptyView = findView(R.id.main_search_content);
        // 标题搜索栏
        flyTitleSearch = (FrameLayout) findView(R.id.fly_title_search);
        etSearch = (EditText) findView(R.id.pdf_act_main_search_et);
        ivSearchClear = (ImageView) findView(R.id.pdf_act_main_search_clear);
        ivSearchClear.setOnClickListener(this);
        // 搜索结果数量文本
        tvSearchCount = (TextView) findView(R.id.tv_search_count);
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        // 标题
        tvTitle = (TextView) findView(R.id.tv_title);
        // 搜索图标
        ivSearch = (ImageView) findView(R.id.iv_tools_search);
        ivSearch.setOnClickListener(this);
        // 底部布局
        flyBottomNext = (FrameLayout) findView(R.id.fly_bottom_next);
        tvNext = (TextView) findView(R.id.tv_next);
        tvNext.setOnClickListener(this);
        // 标题文字
        tvTitle.setText(2131886637);
        if (toolType == 6 || currentToolType == 8) {
            flyBottomNext.setVisibility(View.VISIBLE);
        }
        // 后退按钮
        findView(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public final void loadFiles() {
        final Reference reference = activityRef;
        if (reference == null) return;
        final Activity b = (Activity) reference.get();
        if (b == null) return;

        FileScanner r;
        switch (toolType) {
            case 1:
            case 2:
            case 5: {
                r = FileScanner.getInstance(b);
                final ScanTask task = new ScanTask(r, this);
                r.executor.execute(task);
                break;
            }
            case 3:
                FileScanner.getInstance(b).scanLockedFiles(this);
                break;
            case 4:
                FileScanner.getInstance(b).scanUnlockedFiles(this);
                break;
            case 6:
            case 7:
            case 8:
                FileScanner.getInstance(b).scanAllFiles(this);
                break;
            default:
                break;
        }
    }

    @Override
    public final void S() {
        super.S();
        i0_2.c("", "");
        synchronized (SyncLock.class) {
        }

        // 正在扫描时显示加载中
        if (FileScanner.getInstance(s()).isScanning) {
            showLoading();
        } else {
            loadFiles();
        }
        if (ToolsSession.launchSource == 2) {
            if (ToolsSession.pendingFile != null) {
                final FragmentActivity activity = getActivity();
                final ToolFile temp_ToolFile = ToolsSession.pendingFile;
                PageListActivity.Companion.start(activity, temp_ToolFile.id);
            }
            ToolsSession.reset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventFinishScanPdf(final ScanFinishedEvent scanFinishedEvent) {
        if (scanFinishedEvent == null) return;
        loadFiles();
    }

    @Override
    public final void onScanStart() {
    }

    @Override
    public final void onItemClick(final int n, final ToolFile toolFile) {
        if (isBusy) {
            i0_2.c("", "");
            synchronized (SyncLock.class) {
            }
            return;
        }
        super.onItemClick(n, toolFile);
        if (ignoreNextClick) {
            ignoreNextClick = false;
            return;
        }
        if (!isToolMode) return;

        final int passwordType;
        if (toolType != 6 && currentToolType != 8) {
            if (toolType != 7) {
                EventLogger.logEvent(getActivity(), i0_2.c("", ""),
                        toolTitle(toolType));
                return;
            }
            EventLogger.logEvent(getActivity(), i0_2.c("", ""),
                    i0_2.c("", ""));

            if (!FileUtils.isPathChecked(toolFile.path)) {
                TaskExecutor.getInstance().execute(new ActionRunnable(1, this, toolFile));
                return;
            }

            if (FileUtils.checkPath(toolFile.path) < 0) {
                ToastUtils.show(getActivity(), getString(2131886294));
                return;
            }

            if (!toolFile.isEncrypted) {
                openTool(toolFile, "");
                return;
            }
            passwordType = 5;
        } else {
            // 已选中则取消选中
            if (selectedList.contains(toolFile)) {
                final ToolsAdapter f0 = adapter;
                if (f0 != null) {
                    f0.updateItem(n, toolFile);
                }
                setFileSelected(toolFile, false);
                return;
            }
            if (!FileUtils.isPathChecked(toolFile.path)) {
                TaskExecutor.getInstance().execute(new ItemRunnable(this, toolFile, n));
                return;
            }
            if (FileUtils.checkPath(toolFile.path) < 0) {
                final ToolsAdapter f0 = adapter;
                if (f0 != null) {
                    f0.updateItem(n, toolFile);
                }
                ToastUtils.show(getActivity(), getString(2131886294));
                return;
            }

            // 不是加密文件
            if (!toolFile.isEncrypted) {
                setFileSelected(toolFile, true);
                return;
            }
            // 已有缓存密码的加密文件直接选中
            if (currentToolType == 8 && !TextUtils.isEmpty(SelectionCache.passwordMap.get(toolFile.id))) {
                setFileSelected(toolFile, true);
                final ToolsAdapter f1 = adapter;
                if (f1 != null) {
                    f1.refreshItem(toolFile);
                }
                return;
            }
            passwordType = 3;
        }

        showPasswordDialog(passwordType, toolFile);
    }

    public final void updateCount(final int n) {
        if (toolType == 6 || currentToolType == 8) {
            String nextText = getString(2131886701);
            if (isSearching) {
                i0_2.c("", "");
                synchronized (SyncLock.class) {
                }
                final String pattern = i0_2.c("", "");
                final Object[] nums = new Object[2];
                nums[0] = nextText;
                final String text = String.format(i0_2.c("", ""),
                        Arrays.copyOf(new Object[]{Integer.valueOf(n)}, 1));
                nums[1] = text;
                nextText = String.format(pattern, Arrays.copyOf(nums, 2));
            }
            tvNext.setText(nextText);
        }
    }

    @Override
    public final void onScanResult(final ArrayList<ToolFile> list) {
        i0_2.c("", "");
        // 判断 activity
        if (!ActivityUtils.isAlive(getActivity())) {
            return;
        }
        try {
            i0_2.c("", "");
            synchronized (SyncLock.class) {
            }
            final ObjectRef<ArrayList<ToolFile>> o = new ObjectRef<>();
            final int temp_J0 = currentToolType;
            if (temp_J0 == 8) {
                o.element = new ArrayList<ToolFile>(SelectionCache.selectedFiles);

                // 选中集合
                final ArrayList<Long> list2 = new ArrayList<Long>();
                for (ToolFile next : o.element) {
                    list2.add(Long.valueOf(next.id));
                }

                final ArrayList<ToolFile> ret_ToolFiles = new ArrayList<ToolFile>();
                for (ToolFile next2 : list) {
                    final boolean b = next2.hasFile() && !next2.getFile().exists();
                    if (b || list2.contains(Long.valueOf(next2.id))) {
                        ret_ToolFiles.add(next2);
                    }
                }
                i0_2.c("", "");
                ret_ToolFiles.size();
                Tracker.trace();
                list.removeAll(ret_ToolFiles);
                list.addAll(0, o.element);
            } else if (temp_J0 == 6 || temp_J0 == 7) {
                final ArrayList<ToolFile> ret_ToolFiles = new ArrayList<ToolFile>();
                for (final ToolFile toolFile2 : list) {
                    if (toolFile2.hasFile() && !toolFile2.getFile().exists()) {
                        ret_ToolFiles.add(toolFile2);
                    }
                }
                list.removeAll(ret_ToolFiles);
                i0_2.c("", "");
                ret_ToolFiles.size();
                Tracker.trace();
            }

            final Reference reference = activityRef;
            if (reference != null) {
                final Activity activity = (Activity) reference.get();
                if (activity != null) {
                    // The scan reports on its worker thread; the list that search and the adapter
                    // read on the UI thread is refilled there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fileList.clear();
                            fileList.addAll(list);

                            onFileListChanged();
                            new UiUpdateRunnable(ToolsFilesFragmentB.this, o).run();
                        }
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onPermissionGranted() {
        this.showConfirmDialog();
    }

    @Override
    public final void refreshSearch() {
        i0_2.c("", "");
        synchronized (SyncLock.class) {
        }
        if (isSearching) {
            try {
                final String key = etSearch.getText().toString();

                i0_2.c("", "");
                Tracker.trace();
                if (!TextUtils.isEmpty(key)) {
                    new ArrayList<ToolFile>();
                    final SearchFilter searchFilter = new SearchFilter(fileList, this);
                    searchFilter.filter(key);
                    return;
                }

                final View content = contentView;
                if (content != null && adapter != null && emptyView != null) {
                    content.setVisibility(View.VISIBLE);
                    adapter.setData(fileList);
                    emptyView.setVisibility(View.GONE);
                }
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void updateNextButton() {
        // 判断 activity
        if (!ActivityUtils.isAlive(getActivity())) return;
        final int temp_J0 = currentToolType;
        final ArrayList<ToolFile> ret_ToolFiles = selectedList;

        if (temp_J0 == 6) {
            tvNext.setEnabled(!ret_ToolFiles.isEmpty());
        } else if (temp_J0 == 8) {
            tvNext.setEnabled(ret_ToolFiles.size() > 1);
        }

        String titleName;
        if (!ret_ToolFiles.isEmpty()) {
            titleName = getString(2131886819, String.valueOf(ret_ToolFiles.size()));
        } else {
            titleName = getString(2131886637);
        }
        tvTitle.setText(titleName);
        updateCount(ret_ToolFiles.size());
    }

    public final void showConfirmDialog() {
        final Reference reference = activityRef;
        if (reference != null) {
            final Activity b = (Activity) reference.get();
            if (b != null) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(b, i0_2.c("", ""));
                confirmDialog.listener = new DialogListener(this, b);
                confirmDialog.show();
            }
        }
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        if (n == 0 || n == 3) {
            final String s = textView.getText().toString();
            // 去掉首尾空白
            int i = s.length() - 1;
            int j = 0;
            boolean b = false;
            while (j <= i) {
                final boolean b2 = s.charAt(!b ? j : i) <= ' ';
                if (!b) {
                    if (!b2) {
                        b = true;
                    } else {
                        ++j;
                    }
                } else {
                    if (!b2) {
                        break;
                    }
                    --i;
                }
            }
            final String toString = s.subSequence(j, i + 1).toString();
            // 不能为空
            if (!TextUtils.isEmpty(toString)) {
                new ArrayList<ToolFile>();
                final SearchFilter ret_SearchFilter = new SearchFilter(this.fileList, this);
                ret_SearchFilter.filter(toString);
            }
            KeyboardHelper.getInstance();
            KeyboardHelper.hideKeyboard(etSearch);
            etSearch.clearFocus();
            return true;
        }
        return false;
    }

    @Override
    public final void onSearchResult(final ArrayList list, final HashMap hashMap) {
        if (this.A() && getActivity() != null) {
            final Activity q1 = getActivity();
            if (!q1.isDestroyed()) {
                AnalyticsLogger.log(s(), "search", i0_2.c("", ""),
                        i0_2.c("", ""));
                int visibility = View.VISIBLE;
                if (list != null && list.size() > 0) {
                    final ToolsAdapter temp_Adapter = adapter;
                    temp_Adapter.needsRefresh = true;
                    temp_Adapter.setHighlightMap(hashMap);
                    adapter.setData(list);
                    emptyView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    int key3 = 2131886818;
                    if (list.size() == 1) {
                        key3 = 2131886817;
                    }
                    tvSearchCount.setText(getString(key3, "" + list.size()));
                    if (TextUtils.isEmpty(etSearch.getText())) {
                        visibility = View.GONE;
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    visibility = View.GONE;
                }
                tvSearchCount.setVisibility(visibility);
            }
        }
    }

    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        if (n == 10010) {
            if (n2 == 20004) {
                final Reference reference = activityRef;
                if (reference == null) return;
                final Activity activity = (Activity) reference.get();
                if (activity == null) return;
                activity.onBackPressed();
            } else if (n2 == 20005) {
                long pdf_id = 0L;
                if (intent != null) {
                    String key = IgnoreEncrypt.getPdfIdKey();
                    pdf_id = intent.getLongExtra(key, 0L);
                }
                final Bundle bundle = new Bundle();
                String key_ = IgnoreEncrypt.getPdfIdKey();
                bundle.putLong(key_, pdf_id);
                String tool_type = getString(2131886567);
                bundle.putInt(tool_type, currentToolType);
                final Reference reference = activityRef;
                if (reference != null) {
                    final Activity temp_Activity = (Activity) reference.get();
                    if (temp_Activity != null) {
                        i0_2.c("", "");
                        NavigationController nc = NavFinder.fromActivity(temp_Activity);
                        nc.popBackStack(R.id.nav_file_list, true);
                        nc.navigate(R.id.nav_file_open, bundle);
                    }
                }
            }
        }
    }

    @Override
    public final void H(final Bundle bd) {
        super.H(bd);
        final BaseBundle o = this.o;
        if (o != null) {
            toolType = o.getInt(getString(2131886567));
        }
        int temp_g = toolType;
        isToolMode = true;
        currentToolType = temp_g;
        // 修改导航栏颜色
        Reference reference = activityRef;
        if (reference != null) {
            final Activity next = (Activity) reference.get();
            if (next != null) {
                Resources temp_Resources;
                int color;
                // 夜间模式
                if (ThemeUtils.getInstance(next).isDarkMode) {
                    temp_Resources = getResources();
                    color = R.color.navigation_bar_color_262a34;
                } else {
                    temp_Resources = getResources();
                    color = R.color.navigation_bar_color_white;
                }
                int temp_Color = temp_Resources.getColor(color);
                next.getWindow().setNavigationBarColor(temp_Color);

                String title = toolTitle(toolType);
                if (title.length() > 0) {
                    EventLogger.logEvent(next, i0_2.c("", ""), title);
                }
            }
        }
    }

    @Override
    public final int getDisplayMode() {
        if (isSearching) {
            return 2;
        }
        return 4;
    }

    @Override
    public final void setFileSelected(final ToolFile toolFile, final boolean b) {
        if (!ActivityUtils.isAlive(getActivity())) {
            return;
        }
        super.setFileSelected(toolFile, b);
        updateNextButton();
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onClick(final View view) {
        int id;
        if (view != null) {
            id = view.getId();
        } else {
            id = -1;
        }
        if (id != R.id.iv_back) {
            if (id != R.id.iv_tools_search) {
                // 清除图标
                if (id != R.id.pdf_act_main_search_clear) {
                    // 下一步按钮
                    if (id != R.id.tv_next)
                        return;

                    final Reference reference = activityRef;
                    if (reference == null)
                        return;
                    final Activity ret = (Activity) reference.get();
                    if (ret == null)
                        return;

                    final int temp_J0 = currentToolType;
                    String key;
                    String message;
                    if (temp_J0 == 6) {
                        key = i0_2.c("", "");
                        final StringBuilder builder = new StringBuilder();
                        message = builder.append(i0_2.c("", ""))
                                .append(selectedList.size()).toString();
                        EventLogger.logEvent(ret, key, message);
                    } else if (temp_J0 == 8) {
                        key = i0_2.c("", "");
                        final StringBuilder builder = new StringBuilder();
                        message = builder.append(i0_2.c("", ""))
                                .append(selectedList.size()).toString();
                        EventLogger.logEvent(ret, key, message);
                    }
                    final int getToolType = currentToolType;
                    if (getToolType == 6) {
                        final boolean b = PermissionUtils.hasPermission(ret);
                        if (!b) {
                            this.requestPermission();
                            return;
                        } else {
                            this.showConfirmDialog();
                        }
                    } else if (getToolType == 8) {
                        final LinkedList<ToolFile> temp_List = SelectionCache.selectedFiles;
                        temp_List.clear();
                        temp_List.addAll(selectedList);
                        final Bundle bundle = new Bundle();
                        final String temp_Key = getString(2131886567);
                        bundle.putInt(temp_Key, currentToolType);
                        final NavigationController d2 = NavHelper.fromFragment(this);
                        d2.popBackStack(R.id.nav_tools_selected_fragment, true);
                        d2.navigate(R.id.nav_tools_selected_fragment, bundle);
                        return;
                    }
                } else {
                    etSearch.setText("");
                    KeyboardHelper.getInstance();
                    KeyboardHelper.hideKeyboard(etSearch);
                    etSearch.clearFocus();
                }
            } else {
                // 搜索图标
                i0_2.c("", "");
                synchronized (SyncLock.class) {
                }
                isSearching = true;
                this.adapter.displayMode = 2;
                tvTitle.setVisibility(View.GONE);
                ivSearch.setVisibility(View.GONE);
                flyTitleSearch.setVisibility(View.VISIBLE);
                etSearch.requestFocus();
                KeyboardHelper.getInstance();
                ((InputMethodManager) etSearch.getContext().getApplicationContext()
                        .getSystemService("input_method")).showSoftInput(etSearch, 0);
                // 重新扫描
                loadFiles();
                // 显示选择数量
                this.updateCount(selectedList.size());
            }
        } else {
            final Reference m1 = activityRef;
            if (m1 == null) return;
            final Activity activity = (Activity) m1.get();
            if (activity == null) return;
            activity.onBackPressed();
        }
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // 为空
        if (TextUtils.isEmpty(editable)) {
            tvSearchCount.setVisibility(View.GONE);
            ivSearchClear.setVisibility(View.GONE);
            // 重置
            adapter.needsRefresh = true;
        } else {
            ivSearchClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        boolean b = TextUtils.isEmpty(String.valueOf(charSequence));
        final ArrayList<ToolFile> data_ToolFiles = fileList;

        if (b) {
            contentView.setVisibility(View.VISIBLE);
            adapter.setHighlightMap(null);
            adapter.setData(data_ToolFiles);
            emptyView.setVisibility(View.GONE);
        } else {
            new ArrayList<ToolFile>();
            final SearchFilter ret_SearchFilter = new SearchFilter(data_ToolFiles, this);
            ret_SearchFilter.filter(charSequence);
        }
    }

    public final String toolTitle(final int n) {
        String s;
        String s1;
        switch (n) {
            case 1:
                s = "FG8rZB5l";
                s1 = "xyXodk6O";
                break;
            case 2:
                s = "DGUedA==";
                s1 = "rBgDWOah";
                break;
            case 3:
                s = "FG8Faw==";
                s1 = "algP167b";
                break;
            case 4:
                s = "BW4obxFr";
                s1 = "nOyBd2VR";
                break;
            case 5:
                s = "A2kjbg==";
                s1 = "V6BeAfTt";
                break;
            case 6:
                s = "G28LcBRlJ3M=";
                s1 = "QAbvK06k";
                break;
            case 7:
                s = "AGQiMhttZw==";
                s1 = "pRr86hDE";
                break;
            case 8:
                s = "FWUUZ2U=";
                s1 = "5IulywPR";
                break;
            default:
                return "";
        }
        return i0_2.c(s, s1);
    }

}
