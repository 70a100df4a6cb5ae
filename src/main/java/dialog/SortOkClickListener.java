/*
 * Turns the checked buttons of the home sort sheet into the given SortConfig, changing that object
 * in place rather than making a copy. It then stores the config as the home sort in AppSettings
 * and saves it, closes the sheet, and posts the same object on the default EventBus. The save
 * comes before the post, so the settings already hold the new sort when subscribers receive the
 * event.
 */
package dialog;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;

import app.prefs2.AppSettings;
import app.util.SortConfig;
import listener.MainPageListener;

/**
 * OK of the home sort sheet: the checked field (0 size, 1 name, 2 date, 3 modified date) and order
 * (11 ascending, 12 descending) go into the sort config, which is saved; the sheet closes and the
 * file lists are sorted again.
 */
public final class SortOkClickListener implements View.OnClickListener {

    public final Activity activity;
    public final SortConfig sortConfig;
    public final RadioButton name;
    public final RadioButton size;
    public final RadioButton date;
    public final RadioButton modifiedDate;
    public final RadioButton ascending;
    public final RadioButton descending;
    public final MainPageListener page;
    public final BottomSheetDialog dialog;

    public SortOkClickListener(Activity activity, SortConfig sortConfig, RadioButton name, RadioButton size,
                               RadioButton date, RadioButton modifiedDate, RadioButton ascending,
                               RadioButton descending, MainPageListener page, BottomSheetDialog dialog) {
        this.activity = activity;
        this.sortConfig = sortConfig;
        this.name = name;
        this.size = size;
        this.date = date;
        this.modifiedDate = modifiedDate;
        this.ascending = ascending;
        this.descending = descending;
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A group with no checked button leaves its field as it was. For example, with no field
        // checked and descending checked, only sortOrder changes, to 12.
        if (size.isChecked()) {
            sortConfig.sortType = 0;
        } else if (name.isChecked()) {
            sortConfig.sortType = 1;
        } else if (date.isChecked()) {
            sortConfig.sortType = 2;
        } else if (modifiedDate.isChecked()) {
            sortConfig.sortType = 3;
        }
        if (ascending.isChecked()) {
            sortConfig.sortOrder = 11;
        } else if (descending.isChecked()) {
            sortConfig.sortOrder = 12;
        }
        // The config object is stored by reference and then saved with the activity as context.
        AppSettings settings = AppSettings.getInstance(activity);
        settings.homeSortConfig = sortConfig;
        settings.save(activity);
        dialog.dismiss();
        // Subscribers receive the same object that was just saved, not a copy.
        EventBus.getDefault().post(sortConfig);
    }
}
