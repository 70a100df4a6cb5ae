package com.zaldadex.pdfscanner.filterlib.group;

import android.content.Context;

import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;

import filters.BrightnessFilter;
import filters.ContrastFilter;
import filters.SharpenFilter;

/**
 * Same three adjustments as the other groups, each at its filter default.
 */
public final class RawFilterGroup extends FilterGroup {
    @Override
    public final GroupAiFilterType getFilterType() {
        return GroupAiFilterType.RAW;
    }

    @Override
    public final void populateFilters() {
        // The order of the entries sets the order the adjustments apply in.
        filters.add(new AdjustableEntry(AdjustableType.CONTRAST, new ContrastFilter()));
        filters.add(new AdjustableEntry(AdjustableType.BRIGHTNESS, new BrightnessFilter()));
        filters.add(new AdjustableEntry(AdjustableType.SHARPEN, new SharpenFilter()));
    }

    public RawFilterGroup(Context context) {
        super(context);
    }
}
