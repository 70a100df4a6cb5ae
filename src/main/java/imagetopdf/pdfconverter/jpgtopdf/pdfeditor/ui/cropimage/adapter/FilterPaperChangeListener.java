package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview.PaperLayout;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class FilterPaperChangeListener implements PaperLayout.PaperLayoutListener {
    public final FilterImageVPAdapter adapter;
    public final FilterImageVPAdapter.PaperViewHolder holder;

    public FilterPaperChangeListener(FilterImageVPAdapter adapter, FilterImageVPAdapter.PaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onScaleChanged(float scale) {
        FilterImageActivity hostActivity = adapter.hostActivity;
        // at the smallest and largest scale the matching zoom button shows its disabled icon
        if (scale == 1.0F) {
            hostActivity.zoomOutButton.setImageResource(2131624115);
            hostActivity.zoomInButton.setImageResource(2131623985);
        } else if (scale == 5.0F) {
            hostActivity.zoomOutButton.setImageResource(2131623986);
            hostActivity.zoomInButton.setImageResource(2131624114);
        } else {
            float previousScale = hostActivity.zoomLevel;
            if (previousScale == 1.0F || previousScale == 5.0F) {
                hostActivity.zoomOutButton.setImageResource(2131623986);
                hostActivity.zoomInButton.setImageResource(2131623985);
            }
        }
        hostActivity.zoomLevel = scale;
        hostActivity.pageAdapter.setZoomScale(scale);
    }

    @Override
    public final void onPageChanged(int i) {
        if (adapter.layoutType != 4) {
            i = holder.getAdapterPosition();
        }
        final FilterImageActivity hostActivity = adapter.hostActivity;
        StringDecoder.decode("", "");
        // takes and releases the lock without doing any work
        synchronized (SyncLock.class) {
        }
        AnalyticsEvents.trackEvent(hostActivity, StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        hostActivity.startEdgeEditor(i);
    }
}
