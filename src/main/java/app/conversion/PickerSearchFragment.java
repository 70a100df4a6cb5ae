package app.conversion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.TaskDispatcher;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ScreenUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;

import app.analytics.AnalyticsEvents;
import app.analytics.FilterResultListener;
import app.analytics.PdfSearchFilter;
import app.dispatch.DispatchRunnable2;
import app.dispatch.LayoutRunnable;
import app.event.MultiSelectEvent;
import app.event.ScanPdfFinishEvent;
import app.export.DebugLog;
import app.file.scan.TaskRunnable;
import app.image.io.StringDecoder;
import app.loader.ListLoadTask;
import tracking.EventLogger;
import model.FileItem;
import permission.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import kotlinx.coroutines.B_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PickerSearchFragment extends BaseFileFragment implements OnListLoadedCallback, View.OnClickListener, FilterResultListener, TextWatcher, TextView.OnEditorActionListener {
    public EditText searchEditText;
    public TextView countTextView;
    public View clearButton;
    public boolean shouldReload;

    public PickerSearchFragment() {
        StringDecoder.decode("", "");
    }

    @Override
    public final int getListType() {
        return 2;
    }

    @Override
    public final void reloadData() {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (!this.isFromHome) {
            int i = this.listMode;
            if (i == 14) {
                AdLoadState adLoadState = AdLoadState.getInstance(getContext());
                adLoadState.executor.execute(new TaskDispatcher(1, adLoadState, this));
                return;
            } else {
                AdLoadState adLoadState2 = AdLoadState.getInstance(getContext());
                adLoadState2.executor.execute(new ListLoadTask(7, adLoadState2, this));
                return;
            }
        }
        int listMode = this.listMode;
        if (listMode == 1 || listMode == 2 || listMode == 5) {
            AdLoadState adLoadState3 = AdLoadState.getInstance(getContext());
            adLoadState3.executor.execute(new LayoutRunnable(adLoadState3, this));
        } else if (listMode == 3) {
            AdLoadState adLoadState4 = AdLoadState.getInstance(getContext());
            Executors.newSingleThreadExecutor().execute(new TaskRunnable(adLoadState4, this));
        } else if (listMode == 4) {
            AdLoadState adLoadState5 = AdLoadState.getInstance(getContext());
            Executors.newSingleThreadExecutor().execute(new TaskDispatcher(adLoadState5, this));
        }
    }

    @Override
    public final void hideLoadingView() {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                PickerSearchFragment.this.loadingView.setVisibility(View.GONE);
            }
        });
    }

    public final void showList() {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                PickerSearchFragment.this.loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public final void R() {
        super.R();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        if (this.listMode == 14 && !PermissionChecker.hasStoragePermission(getActivity())) {
            hideLoadingView();
            return;
        }
        if (AdLoadState.getInstance(getContext()).loading) {
            showList();
        } else {
            if (!PermissionChecker.hasStoragePermission(getActivity())) {
                showList();
            }
            reloadData();
        }
    }

    @Override
    public final void onResults(ArrayList list, HashMap map) {
        int i = 0;
        if (isAdded() && getActivity() != null && !getActivity().isDestroyed()) {
            Context context = getContext();
            String detail = StringDecoder.decode("", "");
            String extra = StringDecoder.decode("", "");
            EventLogger.log(context, StringDecoder.decode("", ""), detail, extra);
            if (list != null && list.size() > 0) {
                this.adapter.setHighlights(map);
                this.adapter.updateItems(list, this.sorter, false);
                this.placeholderView.setVisibility(View.GONE);
                this.recyclerView.setVisibility(View.VISIBLE);
                TextView textView = this.countTextView;
                int size = list.size();
                textView.setText(getString(size == 1 ? R.string.tip_search_result_one : R.string.tip_search_result_n, "" + list.size()));
                TextView textView2 = this.countTextView;
                if (TextUtils.isEmpty(this.searchEditText.getText())) {
                    i = 8;
                }
                textView2.setVisibility(i);
            } else {
                this.placeholderView.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
                this.countTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable)) {
            this.countTextView.setVisibility(View.GONE);
            this.clearButton.setVisibility(View.GONE);
            return;
        }
        this.clearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onListLoaded(ArrayList<FileItem> list) {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        this.items.clear();
        this.items.addAll(list);
        hideLoadingView();
        if (this.listMode == 14 && !PermissionChecker.hasStoragePermission(getActivity())) {
            return;
        }
        ThreadUtil.runOnUiThread(new DispatchRunnable2(26, this, list));
    }

    @Override
    public final void onItemClick(FileItem item, int i) {
        if (this.listMode == 14) {
            if (B_2.r(getActivity())) {
                AnalyticsEvents.logEvent(getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                Intent intent = new Intent();
                intent.setData(Uri.fromFile(item.getFile()));
                intent.putExtra(StringDecoder.decode("", ""), 1);
                getActivity().setResult(-1, intent);
                getActivity().finish();
                return;
            }
            return;
        }
        super.onItemClick(item, i);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.iv_clear) {
            this.searchEditText.setText("");
            ScreenUtils.getInstance();
            ScreenUtils.hideKeyboard(this.searchEditText);
            this.searchEditText.clearFocus();
        }
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != 3 && i != 0) {
            return false;
        }
        String trim = textView.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            new ArrayList<>();
            PdfSearchFilter pdfSearchFilter = new PdfSearchFilter();
            pdfSearchFilter.items = new ArrayList<>();
            pdfSearchFilter.spanCache = new HashMap<>();
            pdfSearchFilter.items = this.items;
            pdfSearchFilter.listener = this;
            pdfSearchFilter.filter(trim);
        }
        ScreenUtils.getInstance();
        ScreenUtils.hideKeyboard(this.searchEditText);
        this.searchEditText.clearFocus();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishScanPdf(ScanPdfFinishEvent scanPdfFinishEvent) {
        if (scanPdfFinishEvent == null) {
            return;
        }
        reloadData();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (TextUtils.isEmpty(charSequence.toString())) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.adapter.setHighlights(null);
            this.adapter.updateItems(this.items, this.sorter, false);
            this.placeholderView.setVisibility(View.GONE);
            EventBus.getDefault().post(new MultiSelectEvent(false, 0));
            return;
        }
        new ArrayList<>();
        PdfSearchFilter pdfSearchFilter = new PdfSearchFilter();
        pdfSearchFilter.items = new ArrayList<>();
        pdfSearchFilter.spanCache = new HashMap<>();
        pdfSearchFilter.items = this.items;
        pdfSearchFilter.listener = this;
        pdfSearchFilter.filter(charSequence);
        EventBus.getDefault().post(new MultiSelectEvent(false, 0));
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        this.rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        View findViewById = this.rootView.findViewById(R.id.iv_clear);
        this.clearButton = findViewById;
        findViewById.setOnClickListener(this);
        this.countTextView = (TextView) this.rootView.findViewById(R.id.tv_count);
        this.searchEditText = (EditText) this.rootView.findViewById(R.id.et_search);
        this.loadingView = this.rootView.findViewById(R.id.progress_bar_loading);
        this.placeholderView = this.rootView.findViewById(R.id.ll_no_result);
        if (this.adapter != null) {
            this.adapter.layoutMode = 2;
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_picker_search;
    }

    @Override
    public final void loadData() {
        this.searchEditText.requestFocus();
        this.searchEditText.addTextChangedListener(this);
        this.searchEditText.setOnEditorActionListener(this);
    }

    @Override
    public final void updateListView() {
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        try {
            if (this.listMode == 14 && !PermissionChecker.hasStoragePermission(getActivity())) {
                this.placeholderView.setVisibility(View.VISIBLE);
                this.recyclerView.setVisibility(View.GONE);
                this.countTextView.setVisibility(View.GONE);
                return;
            }
            EditText editText = this.searchEditText;
            if (editText != null) {
                String obj = editText.getText().toString();
                StringDecoder.decode("", "");
                DebugLog.log();
                if (!TextUtils.isEmpty(obj)) {
                    ArrayList<FileItem> arrayList = this.items;
                    new ArrayList<>();
                    PdfSearchFilter pdfSearchFilter = new PdfSearchFilter();
                    pdfSearchFilter.items = new ArrayList<>();
                    pdfSearchFilter.spanCache = new HashMap<>();
                    pdfSearchFilter.items = arrayList;
                    pdfSearchFilter.listener = this;
                    pdfSearchFilter.filter(obj);
                    return;
                }
                View recyclerView = this.recyclerView;
                if (recyclerView != null && this.adapter != null && this.placeholderView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    this.adapter.updateItems(this.items, this.sorter, false);
                    this.placeholderView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
