package app.listener;

import app.background2.TaskDispatchRunnable;

import app.preview.PageListTask;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.TabEntity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import app.file.scan.TaskRunnable;
import app.dispatch.ErrorNotifier;
import app.dispatch.CallbackTask;
import app.util.SortConfig;
import app.util.AppStateFlags;
import app.analytics.AnalyticsEvents;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import app.conversion.BaseFileFragment;
import model.FileItem;
import app.prefs2.AppSettings;
import permission.PermissionChecker;
import app.event.ActionClickEvent;
import app.event.EmptyStateEvent;
import app.event.FilterEvent;
import app.event.FinishScanPdfEvent;
import app.event.ToggleEvent;
import app.event.MultiSelectEvent;
import app.event.ItemUpdateEvent;
import app.event.SelectModeEvent;

import java.util.ArrayList;
import java.util.ListIterator;

import lib.android.refreshlayout.XRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabFileFragment extends BaseFileFragment implements OnListLoadedCallback, View.OnClickListener {

    // Argument key under which the TabEntity of this page is passed
    public static final String TAB_ENTITY_KEY;
    private boolean hasShownHint;
    public TabEntity tabEntity;
    ConstraintLayout contentLayout;
    CardView actionCard;
    private TextView statusText;

    public XRefreshLayout refreshLayout;
    public boolean pendingReload;
    private boolean selectMode2;

    public int sortType = 0;
    public boolean needDispatch;
    public boolean loading;
    public boolean hasStoragePermission = true;

    static {
        StringDecoder.decode("", "");
        TAB_ENTITY_KEY = StringDecoder.decode("", "");
    }

    @Override
    public final int getListType() {
        return 3;
    }

    @Override
    public final void G(Bundle bundle) {
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            TabEntity tabEntity = (TabEntity) bundle2.getSerializable(TAB_ENTITY_KEY);
            this.tabEntity = tabEntity;
            if (tabEntity.getType() == 1) {
                sorter = AppSettings.getInstance(requireContext()).homeSortConfig;
                needDispatch = true;
            } else if (tabEntity.getType() == 2) {
                needDispatch = false;
                sorter.sortType = 5;
            } else if (tabEntity.getType() == 3) {
                needDispatch = false;
                sorter.sortType = 6;
            }
            sortType = AppSettings.getInstance(requireContext()).homeSortType;
        }
        StringDecoder.decode("", "");
        tabEntity.getTitle();
        synchronized (SyncLock.class) {}
        super.G(bundle);
    }


    @Override
    public final void reloadData() {
        int type = tabEntity.getType();
        if (type == 1) {
            if (! AdLoadState.getInstance(requireActivity()).loading) {
                AdLoadState manager = AdLoadState.getInstance(requireContext());
                manager.executor.execute(new PageListTask(2, manager, this));
            }
            return;
        } else if (type != 2) {
            if (type == 3) {
                AdLoadState manager = AdLoadState.getInstance(requireContext());
                manager.executor.execute(new TaskDispatchRunnable(4, manager, this));
                return;
            }
            return;
        }
        AdLoadState manager = AdLoadState.getInstance(requireContext());
        manager.executor.execute(new TaskRunnable(manager, 6, this, false));
    }


    @Override
    public final void hideLoadingView() {
        StringDecoder.decode("", "");
        tabEntity.getTitle();
        synchronized (SyncLock.class) {}
        ThreadUtil.runOnUiThread(new DispatchRunnable(this, 0));
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        AdLoadState manager = AdLoadState.getInstance(requireActivity());
        if (manager.callback != null) {
            manager.callback = null;
        }
    }

    public final void updateEmptyView() {
        if (statusText == null) return;
        if (tabEntity.getType() == 1 && sortType == 2) {
            statusText.setVisibility(View.INVISIBLE);
        } else {
            statusText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
    }

    public final void notifyTabChanged(boolean z, boolean z2) {
        if (viewCreated && itemMode == 1) {
            int i = AppStateFlags.currentPage;
            if (i != 3) {
                return;
            }
            EventBus.getDefault().post(new EmptyStateEvent(z, z2));
            if (tabEntity.getType() == 1 && z2 && AppStateFlags.hintEnabled && !hasShownHint) {
                hasShownHint = true;
                AnalyticsEvents.logEvent(requireActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.selectMode2 = false;
        this.hasShownHint = false;
    }

    @Override
    public final void onStart() {
        StringDecoder.decode("", "");
        tabEntity.getTitle();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        if (visibleToUser && viewCreated) {
            reloadData();
        }
        super.onStart();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_card:
                EventBus.getDefault().post(new ActionClickEvent(true));
                return;
            case R.id.tv_add:
                EventBus.getDefault().post(new ActionClickEvent(false));
                return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFilter(FilterEvent filterEvent) {
        if (filterEvent == null) return;
        sortType = filterEvent.sortType;
        sortChanged = true;
        reloadData();
        updateEmptyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinishScanPdf(FinishScanPdfEvent finishEvent) {
        if (finishEvent == null) return;
        tabEntity.getType();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainSortData(SortConfig mainSortEvent) {
        if (tabEntity != null && tabEntity.getType() == 1) {
            sortChanged = true;
            reloadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMultiSelect(MultiSelectEvent multiSelectEvent) {
        if (multiSelectEvent == null) return;
        if (tabEntity.getType() == 1) {
            SmartRefreshLayout smartRefreshLayout = refreshLayout;
            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
            MultiSelectEvent event = multiSelectEvent;
            // Pull-to-refresh is only enabled while nothing is being selected
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    refreshLayout.setEnableRefresh(! event.selecting);
                }
            }, 200);
        }
    }

    @Override
    public final void onListLoaded(ArrayList<FileItem> arrayList) {
        StringDecoder.decode("", "");
        arrayList.size();
        synchronized (SyncLock.class) {}
        ThreadUtil.runOnUiThread(new ErrorNotifier(1, this, arrayList));
    }


    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        if (! z) {
            hasShownHint = false;
        }
        if (tabEntity == null) return;
        if (z) {
            notifyTabChanged(this.needDispatch, this.loading);
            reloadData();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPdfListUpdate(ItemUpdateEvent itemUpdateEvent) {
        super.onEventPdfListUpdate(itemUpdateEvent);
        if (itemUpdateEvent == null) return;
        StringDecoder.decode("", "");
        items.size();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        int i = itemUpdateEvent.action;
        if (i == 3) {
            if (tabEntity != null && tabEntity.getType() == 2) {
                FileItem file = itemUpdateEvent.item;
                if (file == null) return;
                // Move the updated file to the top of the list
                ListIterator listIterator = items.listIterator();
                while (listIterator.hasNext()) {
                    if ( ((FileItem) listIterator.next()).id == file.id) {
                        listIterator.remove();
                    }
                }
                items.add(0, file);
                adapter.updateItems(items, sorter, false);
                hideLoadingView();
            }
        } else if (i == 4) {
            FileItem file = itemUpdateEvent.item;
            if (tabEntity != null && file != null) {
                ItemRefreshCallback callback = new ItemRefreshCallback(this, file);
                ExecutorManager.getDefaultExecutor().execute(new AdapterUpdateTask(adapter, file, callback));
            }
        }
        StringDecoder.decode("", "");
        items.size();
        DebugLog.flush();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectMode(SelectModeEvent selectModeEvent) {
        super.onEventSelectMode(selectModeEvent);
        if (!selectModeEvent.selectAll && tabEntity.getType() == 1) {
            if (selectModeEvent.selecting) {
                SmartRefreshLayout smartRefreshLayout = refreshLayout;
                if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                    smartRefreshLayout.finishRefresh();
                }
            }
            SelectModeEvent event = selectModeEvent;
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    refreshLayout.setEnableRefresh(! event.selecting);
                }
            }, 200);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventUpdatePermission(ToggleEvent toggleEvent) {
        if (toggleEvent == null) return;
        if (! isReadyToLoad()) return;
        EventBus.getDefault().removeStickyEvent(toggleEvent);
        if (tabEntity.getType() != 1) return;
        boolean granted = PermissionChecker.hasStoragePermission(requireContext());
        if (hasStoragePermission != granted) {
            hasStoragePermission = granted;
            pendingReload = false;
        }
        NavSpaceListener listener = new NavSpaceListener(this, 0);
        AdLoadState.getInstance(requireContext()).refreshFiles(listener, false);
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        actionCard = (CardView) getView().findViewById(R.id.action_card);
        ((TextView) getView().findViewById(R.id.tv_add)).setOnClickListener(this);

        refreshLayout = (XRefreshLayout) getView().findViewById(R.id.refresh_layout);
        placeholderView = getView().findViewById(R.id.placeholder_layout);
        loadingView = getView().findViewById(R.id.loading_layout);
        contentLayout =  (ConstraintLayout) getView().findViewById(R.id.fl_content);
        statusText = (TextView) getView().findViewById(R.id.status_text);


        actionCard.setOnClickListener(this);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.file_tab_fragment;
    }

    @Override
    public final void loadData() {
        if (tabEntity == null) return;
        int type = tabEntity.getType();
        if (type == 1) {
            statusText.setText(R.string.saved_pdf_scan_empty_pdf);
            refreshLayout.setEnableRefresh(true);
        } else if (type == 2) {
            statusText.setText(R.string.saved_pdf_tab_favorites_empty);
            refreshLayout.setEnableRefresh(false);
        } else if (type == 3) {
            statusText.setText(R.string.saved_pdf_combine_empty);
            refreshLayout.setEnableRefresh(false);
        }

        if (tabEntity.getType() == 1) {
            refreshLayout.setXOnRefreshListener(new XRefreshLayout.OnXRefreshListener() {
                @Override
                public void onRefresh(XRefreshLayout xRefreshLayout) {
                    AdLoadState.getInstance(requireContext()).refreshFiles(new NavSpaceListener(TabFileFragment.this, 1), true);
                }
            });
        }

        updateEmptyView();
    }

    @Override
    public final void updateListView() {
    }
}
