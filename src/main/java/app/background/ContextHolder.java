package app.background;

import adapter.FilterAdapter;

import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ScanSettingPopup;

/**
 * Holds one object (a Context, a module, an executor, a popup) for the part that reads it, and
 * serves it by mode: get() hands the held target back; mode 14 holds a ScanSettingPopup and takes
 * the taps of its filter list.
 */
public final class ContextHolder implements FilterAdapter.OnItemClickListener, app.inject.InstanceProvider {
    public final Object target;
    /**
     * Picks how onItemClick treats target. get() ignores it.
     */
    public final int mode;

    public ContextHolder(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public Object get() {
        return target;
    }

    @Override
    public void onItemClick(int position) {
        // Only mode 14 reacts to taps; other modes only hand out target.
        switch (mode) {
            case 14:
                ScanSettingPopup popup = (ScanSettingPopup) target;
                // The popup closes before the filter is applied.
                popup.popup.dismiss();
                // position indexes the shared items list, whose entries must be GroupAiFilterType
                // or the cast throws.
                popup.adapter.onFilterSelected((GroupAiFilterType) ScanSettingPopup.items.get(position));
                break;
            default:
                break;
        }
    }
}
