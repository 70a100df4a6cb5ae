package com.zaldadex.pdfscanner.filterlib.group;

import android.content.Context;

import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;

import filters.BrightnessFilter;
import filters.ContrastFilter;
import filters.SharpenFilter;
import values.UnitValue;

/**
 * Like the raw group, except that contrast starts at 0.49 instead of the filter's default.
 */
public final class ContrastFilterGroup extends FilterGroup {
    @Override
    public final GroupAiFilterType getFilterType() {
        return GroupAiFilterType.CONTRAST;
    }

    @Override
    public final void populateFilters() {
        ContrastFilter contrastFilter = new ContrastFilter();
        contrastFilter.setStrength(0.49F);
        UnitValue unit = UnitValue.INSTANCE;
        // The order of the list is the order of the adjustments: contrast, brightness, then
        // sharpen.
        filters.add(new AdjustableEntry(AdjustableType.CONTRAST, contrastFilter));
        filters.add(new AdjustableEntry(AdjustableType.BRIGHTNESS, new BrightnessFilter()));
        filters.add(new AdjustableEntry(AdjustableType.SHARPEN, new SharpenFilter()));
    }

    public ContrastFilterGroup(Context context) {
        super(context);
    }
}
