package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter;

import android.view.View;

import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter;
import com.my.target.g_2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterAdjustListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.RotateImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AiFilterUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;

import java.util.ArrayList;

import app.prefs2.AppSettings;

public final class AdapterClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    public AdapterClickListener(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                handleFilterClick();
                break;
            default:
                handlePluginClick(v);
                break;
        }
    }

    private void handleFilterClick() {
        if (ThrottledClickListener.isRepeatedViewWithin(1, 200L)) {
            return;
        }
        RotateFilterImageRVAdapter adapter = (RotateFilterImageRVAdapter) target;
        int oldPosition = adapter.selectedPosition;
        int newPosition = this.position;

        RotateImageActivity rotateActivity = adapter.rotateActivity;
        if (oldPosition == newPosition) {
            if (rotateActivity != null && rotateActivity.adjustSettingView != null && rotateActivity.adjustSettingView.ready) {
                rotateActivity.adjustSettingView.setVisibility(View.VISIBLE);
                RotateFilterImageRVAdapter filterAdapter = rotateActivity.filterAdapter;
                BaseGroupAiFilter filterGroup = filterAdapter.filterList.get(filterAdapter.selectedPosition);
                ArrayList<BaseGroupAiFilter.AdjustableAiFilterModel> itemList = filterGroup.copyAdjustments();
                ArrayList<BaseGroupAiFilter.AdjustableAiFilterModel> entries = filterGroup.adjustments;
                rotateActivity.adjustSettingView.setData(rotateActivity, false, false, false, entries, new FilterAdjustListener(rotateActivity, filterGroup, itemList));
            }
        } else {
            adapter.selectedPosition = newPosition;
            adapter.notifyItemChanged(newPosition);
            adapter.notifyItemChanged(oldPosition);
            if (rotateActivity != null) {
                BaseGroupAiFilter selectedFilter = adapter.filterList.get(newPosition);
                int filterIndex = AiFilterUtils.getFilterIndex(selectedFilter.getFilterType());
                AppSettings.getInstance(rotateActivity).filterType = filterIndex;
                AppSettings.getInstance(rotateActivity).save(rotateActivity);
            }
        }
    }

    private void handlePluginClick(View v) {
        ((g_2.a_2) this.target).a(this.position, v);
    }
}
