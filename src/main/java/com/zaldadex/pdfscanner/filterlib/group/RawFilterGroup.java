/*
 * Builds the RAW filter group from a contrast, a brightness and a sharpen filter, each left at its
 * default value. The entries are added to the inherited adjustments list in that fixed order.
 */
package com.zaldadex.pdfscanner.filterlib.group;

import android.content.Context;

import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;

import adjustable.BrightnessFilter;
import adjustable.ContrastFilter;
import adjustable.SharpenFilter;

public final class RawFilterGroup extends BaseGroupAiFilter {
    @Override
    public final GroupAiFilterType getFilterType() {
        return GroupAiFilterType.RAW;
    }

    @Override
    protected final void initFilters() {
        adjustments.add(new AdjustableAiFilterModel(AdjustableType.CONTRAST, new ContrastFilter()));
        adjustments.add(new AdjustableAiFilterModel(AdjustableType.BRIGHTNESS, new BrightnessFilter()));
        adjustments.add(new AdjustableAiFilterModel(AdjustableType.SHARPEN, new SharpenFilter()));
    }

    public RawFilterGroup(Context context) {
        super(context);
    }
}
