/*
 * Builds the CONTRAST filter group from three adjustable filters added in a fixed order: contrast,
 * brightness and sharpen. It differs from RawFilterGroup only in its reported type and in
 * presetting the contrast filter to 0.49 instead of leaving it at its default.
 */
package com.zaldadex.pdfscanner.filterlib.group;

import android.content.Context;

import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;

import adjustable.BrightnessFilter;
import adjustable.ContrastFilter;
import adjustable.SharpenFilter;
import kotlin.Unit;

public final class ContrastFilterGroup extends BaseGroupAiFilter {
    @Override
    public final GroupAiFilterType getFilterType() {
        return GroupAiFilterType.CONTRAST;
    }

    @Override
    protected final void initFilters() {
        ContrastFilter contrastFilter = new ContrastFilter();
        contrastFilter.setValue(0.49F);
        Unit unit = Unit.INSTANCE;
        // The add order sets the order of entries in the inherited adjustments list.
        adjustments.add(new AdjustableAiFilterModel(AdjustableType.CONTRAST, contrastFilter));
        adjustments.add(new AdjustableAiFilterModel(AdjustableType.BRIGHTNESS, new BrightnessFilter()));
        adjustments.add(new AdjustableAiFilterModel(AdjustableType.SHARPEN, new SharpenFilter()));
    }

    public ContrastFilterGroup(Context context) {
        super(context);
    }
}
