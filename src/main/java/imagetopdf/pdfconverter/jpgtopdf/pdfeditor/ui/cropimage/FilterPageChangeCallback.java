package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter.FilterImageVPAdapter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;

public final class FilterPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final FilterImageActivity activity;


    public FilterPageChangeCallback(FilterImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        FilterImageActivity filterActivity = this.activity;
        if (state == 1) {
            filterActivity.allowLoad = false;
        } else if (state == 0) {
            filterActivity.allowLoad = true;
        }

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        FilterImageActivity filterActivity = this.activity;
        filterActivity.currentIndex = position;
        filterActivity.titleView.setText(filterActivity.imageList.get(position).getName());
        filterActivity.filterAdapter.setBmp(filterActivity.imageList.get(filterActivity.currentIndex));
        int index = filterActivity.currentIndex;
        if (index == 0) {
            filterActivity.prevButton.setEnabled(false);
            filterActivity.nextButton.setEnabled(true);
        } else if (index == filterActivity.imageList.size() - 1) {
            filterActivity.prevButton.setEnabled(true);
            filterActivity.nextButton.setEnabled(false);
        } else {
            filterActivity.prevButton.setEnabled(true);
            filterActivity.nextButton.setEnabled(true);
        }

        final int pageNumber = filterActivity.currentIndex + 1;
        filterActivity.pageCounter.post(new Runnable() {
            @Override
            public final void run() {
                FilterPageChangeCallback callback = FilterPageChangeCallback.this;
                boolean rtl = LocaleManager.isContextRtl(callback.activity);
                FilterImageActivity target = callback.activity;
                int page = pageNumber;
                if (rtl) {
                    target.pageCounter.setText(target.imageList.size() + StringDecoder.decode("", "") + page);
                } else {
                    target.pageCounter.setText(page + StringDecoder.decode("", "") + target.imageList.size());
                }
            }
        });
        if (filterActivity.imageList.size() == 1) {
            filterActivity.nextButton.setVisibility(View.GONE);
            filterActivity.prevButton.setVisibility(View.GONE);
            if (filterActivity.mode != 0) {
                filterActivity.zoomLayout.setVisibility(View.INVISIBLE);
            }
        }

        if (filterActivity.mode != 0) {
            filterActivity.zoomLevel = 1.5F;
            filterActivity.viewPager.post(new Runnable() {
                @Override
                public final void run() {
                    FilterPageChangeCallback callback = FilterPageChangeCallback.this;
                    FilterImageActivity target = callback.activity;
                    FilterImageVPAdapter adapter = target.pageAdapter;
                    Float zoom = target.zoomLevel;
                    int current = callback.activity.currentIndex;
                    adapter.setZoomScale(zoom);
                    adapter.setNeedsInitialZoom(true);
                    adapter.notifyItemChanged(current, Boolean.FALSE);
                }
            });
            filterActivity.zoomOutButton.setImageResource(R.drawable.ic_zoom_sub_n);
            filterActivity.zoomInButton.setImageResource(R.drawable.ic_zoom_add_s);
        }

    }
}
