package app.conversion;

import app.events.AdEvent;
import app.ads.load.AdLoadTask;
import app.analytics.AnalyticsEvents;
import app.background2.DelegatingCallback;
import app.prefs2.AppSettings;
import app.dispatch.LambdaTask;
import app.event.EmptyStateEvent;
import app.event.ImportDoneEvent;
import app.event.MultiSelectEvent;
import app.event.SelectModeEvent;
import app.image.io.StringDecoder;
import app.itemlist.FileListAdapter;
import model.FileItem;
import app.ads3.AdConfig2;
import app.settings.ActionRunnable;
import app.util.AppStateFlags;
import app.util.ToolItem;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AdLoadState;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsViewModel;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFileFragment implements OnListLoadedCallback, View.OnClickListener {
    public static final int defaultIndex;

    public int pendingCount = 0;
    public ConstraintLayout rootLayout;
    public CoordinatorLayout coordinatorLayout;
    public TextView itemCountText;
    public RelativeLayout emptyLayout;
    public AppBarLayout appBarLayout;
    public View promoView;
    public ToolsViewModel toolsViewModel;
    public boolean hasPendingAction;
    public boolean loading;
    public boolean allowSwipe = true;
    /** Keep the selection over the next list update; cleared once it is used. */
    public boolean keepSelection;
    /** Scroll the list to its top after the next update; cleared once it is used. */
    public boolean scrollToTop;

    @Override
    public final void loadData() {
        reloadData();
    }

    @Override
    public final void setupViews() {
        super.setupViews();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}

        coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
        placeholderView = rootView.findViewById(R.id.placeholder_view);
        sorter = AppSettings.get(getContext()).homeSortConfig;
        itemCountText = rootView.findViewById(R.id.txt_data_count);
        emptyLayout = rootView.findViewById(R.id.layout_empty);
        appBarLayout = rootView.findViewById(R.id.appbar_layout);
        promoView = rootView.findViewById(R.id.layout_promo);
        rootLayout = rootView.findViewById(R.id.root_layout);

        rootView.findViewById(R.id.btn_settings).setOnClickListener(this);
        rootView.findViewById(R.id.btn_sort).setOnClickListener(this);

        if (this.activityRef != null && this.activityRef.get() != null) {
            FileListAdapter adapter = new FileListAdapter(this.activityRef.get());
            toolsViewModel = new ViewModelProvider(this).get(ToolsViewModel.class);
            toolsViewModel.itemsLiveData.observe(this, new FileListObserver(adapter));
            ArrayList<ToolItem> tools = new ArrayList<>();
            tools.add(new ToolItem(0, 2131624095, 2131886407));
            tools.add(new ToolItem(1, 2131624104, 2131886449));
            tools.add(new ToolItem(2, 2131624096, 2131886437));
            tools.add(new ToolItem(8, 2131624092, 2131886368));
            tools.add(new ToolItem(9, 2131624099, 2131886720));
            tools.add(new ToolItem(10, 2131624098, 2131886577));
            tools.add(new ToolItem(11, 2131624108, 2131886276));
            tools.add(new ToolItem(50, 2131623998, 2131886583));
            toolsViewModel.itemsLiveData.setValue(tools);
            adapter.callback = new DelegatingCallback(this);
            ((RecyclerView) rootView.findViewById(R.id.recycler_view)).setAdapter(adapter);
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public final void updateListView() {
    }

    @Override
    public final int getListType() {
        return 1;
    }

    @Override
    public final void reloadData() {
        AdLoadState instance = AdLoadState.getInstance(getContext());
        Executors.newSingleThreadExecutor().execute(new AdLoadTask(6, instance, this));
    }

    @Override
    public final void hideLoadingView() {
        if (!isReadyToLoad()) {
            return;
        }

        boolean hasItems = adapter.getItemCount() > 0;
        if (placeholderView != null) {
            placeholderView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
        }

        this.hasPendingAction = hasItems;
        this.loading = hasItems;
        notifyEmptyState(hasItems, hasItems);

        if (hasItems) {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            itemCountText.setText(getString(R.string.file_num, "" + items.size()));
        } else {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
        }
        coordinatorLayout.post(new ActionRunnable(this, 4));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
    }

    public final void updateBackground(boolean enabled) {
        TypedValue typedValue = new TypedValue();
        if (enabled) {
            if (!AppSettings.get(getActivity()).nightMode) {
                if (getContext() != null && getContext().getTheme() != null) {
                    getContext().getTheme().resolveAttribute(R.attr.colorMdGrey50, typedValue, true);
                }
                coordinatorLayout.setBackgroundColor(typedValue.data);
            } else {
                rootLayout.setBackground(null);
            }
            promoView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) recyclerView.getLayoutParams()).topMargin = 0;
        } else {
            if (!AppSettings.get(getActivity()).nightMode) {
                if (getContext() != null && getContext().getTheme() != null) {
                    getContext().getTheme().resolveAttribute(R.attr.colorTextPrimary, typedValue, true);
                }
                coordinatorLayout.setBackgroundColor(typedValue.data);
            } else {
                rootLayout.setBackgroundResource(R.drawable.common_half_top_corner_primary_bg_night);
            }
            promoView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            coordinatorLayout.post(new ActionRunnable(this, 4));
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}

        if (!hidden) {
            AnalyticsEvents.logEvent(getActivity(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
            notifyEmptyState(this.hasPendingAction, this.loading);
            reloadData();
        }
    }

    public final void notifyEmptyState(boolean hasPendingAction, boolean loading) {
        this.hasPendingAction = hasPendingAction;
        this.loading = loading;
        if (needsRefresh && itemMode == 1 && AppStateFlags.state == 1) {
            EventBus.getDefault().post(new EmptyStateEvent(hasPendingAction, loading));
        }
    }

    @Override
    public final void R() {
        super.R();
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}

        if (itemMode == 1 && isHidden()) {
            reloadData();
        }

        if (needsRefresh) {
            AppStateFlags.state = 1;
            AnalyticsEvents.logEvent(getActivity(),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
            if (AdConfig2.getInstance().lastShownTime != 0 && AppSettings.get(getActivity()).showBanner && allowSwipe) {
                allowSwipe = false;
                AnalyticsEvents.logStatEvent(getActivity(),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public final void onListLoaded(ArrayList<FileItem> items) {
        ThreadUtil.execute(new LambdaTask(24, this, items));
    }

    @Override
    public final void onClick(View v) {
        if (ThrottledClickListener.isRepeatedView(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_settings:
                if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).moreMenuIcon.performClick();
                }
                break;
            case R.id.btn_sort:
                if (getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).sortMenuIcon.performClick();
                }
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectMode(SelectModeEvent event) {
        super.onEventSelectMode(event);
        if (!event.selectAll) {
            updateBackground(event.selecting);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMultiSelect(MultiSelectEvent event) {
        if (event == null) {
            return;
        }
        updateBackground(event.selecting);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshHomeBanner(AdEvent event) {
        coordinatorLayout.post(new ActionRunnable(this, 4));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSamplePdfEvent(ImportDoneEvent event) {
        if (event == null) {
            return;
        }

        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        reloadData();
    }

    static {
        defaultIndex = 0;
        StringDecoder.decode("", "");
    }
}
