package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage;

import android.graphics.Bitmap;
import android.view.View;

import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType;

import imagefilter.BitmapCallback;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview.AdjustSettingView;

import java.util.ArrayList;

public final class FilterAdjustListener implements AdjustSettingView.AdjustListener {
    public final RotateImageActivity activity;
    public final BaseGroupAiFilter filterGroup;
    public final ArrayList filters;


    public FilterAdjustListener(RotateImageActivity activity, BaseGroupAiFilter filterGroup, ArrayList filters) {
        this.activity = activity;
        this.filterGroup = filterGroup;
        this.filters = filters;
    }

    @Override
    public final void onApply() {
        ArrayList savedFilters = this.filters;
        BaseGroupAiFilter group = this.filterGroup;
        group.syncAdjustments(savedFilters);
        RotateImageActivity rotateActivity = this.activity;
        rotateActivity.filterHelper.applyFilter(group, new BitmapCallback() {
            @Override
            public final void onProgress(Bitmap bitmap, boolean isFinal) {
            }

            @Override
            public final void onComplete(Bitmap bitmap) {
                RotateImageActivity target = FilterAdjustListener.this.activity;
                target.currentBitmap = bitmap;
                target.drawImageView.setImageBitmap(bitmap);
            }
        });
        rotateActivity.adjustSettingView.setVisibility(View.GONE);
        rotateActivity.bottomMenuLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onValueChanged(AdjustableType type, int value, boolean isFinal) {
        BaseGroupAiFilter group = this.filterGroup;
        group.setAdjustmentValue(type, value / 100.0F);
        this.activity.filterHelper.previewFilter(group, new BitmapCallback() {
            @Override
            public final void onProgress(Bitmap bitmap, boolean isFinal) {
                FilterAdjustListener listener = FilterAdjustListener.this;
                if (isFinal) {
                    listener.activity.currentBitmap = bitmap;
                }
                listener.activity.drawImageView.setImageBitmap(bitmap);
            }

            @Override
            public final void onComplete(Bitmap bitmap) {
            }
        }, isFinal);
    }

    @Override
    public final void onAction(int action) {
        BaseGroupAiFilter group = this.filterGroup;
        RotateImageActivity rotateActivity = this.activity;
        if (action == 0) {
            group.syncAdjustments(this.filters);
            rotateActivity.filterHelper.applyFilter(group, new BitmapCallback() {
                @Override
                public final void onProgress(Bitmap bitmap, boolean isFinal) {
                }

                @Override
                public final void onComplete(Bitmap bitmap) {
                    RotateImageActivity target = FilterAdjustListener.this.activity;
                    target.currentBitmap = bitmap;
                    target.drawImageView.setImageBitmap(bitmap);
                }
            });
        } else if (action == 1) {
            // apply the current values to every page
            for (BaseGroupAiFilter pageGroup : rotateActivity.filterHelper.groups) {
                pageGroup.syncAdjustments(group.adjustments);
            }
        }

        rotateActivity.adjustSettingView.setVisibility(View.GONE);
        rotateActivity.bottomMenuLayout.setVisibility(View.VISIBLE);
    }
}
