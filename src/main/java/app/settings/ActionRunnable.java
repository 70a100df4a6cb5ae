package app.settings;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import app.adconfig.AdConfigHelper;
import app.analytics.AnalyticsCollector;
import app.analytics.AnalyticsEventInvoker;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import app.capture.ModeRunnable;
import app.conversion.BaseFileFragment;
import app.conversion.HomeFragment;
import app.image.io.StringDecoder;
import app.reporting.EventAggregator;
import util.AppThreadPool;
import app.ui.anim.CountdownHintView;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class ActionRunnable implements Runnable {
    // Selects which action run() performs on the target.
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CountdownHintView) this.target).hideHint();
                return;
            case 1:
                EventAggregator host = (EventAggregator) this.target;
                ModeRunnable task = new ModeRunnable(host, 10);
                AppThreadPool.executor.execute(task);
                return;
            case 2:
                AnalyticsCollector collector = (AnalyticsCollector) this.target;
                AnalyticsListener.EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1028, new AnalyticsEventInvoker(eventTime, 6, (byte) 0));
                collector.listeners.release();
                return;
            case 3:
                int i = BaseFileFragment.DEFAULT_FLAG;
                Fragment fileFragment = (BaseFileFragment) this.target;
                MessageUtils.showMessageToast(fileFragment.getActivity(), fileFragment.getString(2131886321));
                return;
            default:
                HomeFragment fragment = (HomeFragment) this.target;
                int mode = HomeFragment.defaultIndex;
                if (fragment.isReadyToLoad() && fragment.itemMode == 1) {
                    fragment.pendingCount = (fragment.coordinatorLayout.getHeight() - fragment.appBarLayout.getHeight()) - fragment.emptyLayout.getHeight();
                    fragment.pendingCount -= fragment.getResources().getDimensionPixelSize(2131165702);
                    int itemCount = fragment.adapter.getItemCount();
                    int glideImageSize = fragment.getResources().getDimensionPixelSize(2131165940);
                    int recyclerViewPadding = fragment.getResources().getDimensionPixelSize(2131165636);
                    int bottomBarHeight = itemCount * (glideImageSize + recyclerViewPadding);
                    int requiredHeight = bottomBarHeight + AdConfigHelper.dpToPxScaled(PdfApplication.getInstance(), 44.0f);

                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    synchronized (SyncLock.class) {
                    }

                    AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) fragment.promoView.getLayoutParams();
                    int scrollFlags;
                    if (fragment.pendingCount >= requiredHeight) {
                        scrollFlags = 0;
                        fragment.appBarLayout.setExpanded(true, true);
                    } else {
                        scrollFlags = 5;
                    }
                    if (params.getScrollFlags() != scrollFlags) {
                        params.setScrollFlags(scrollFlags);
                        fragment.promoView.setLayoutParams(params);
                    }
                }
                return;
        }
    }
}
