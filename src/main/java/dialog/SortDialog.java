/*
 * Shows a bottom sheet for picking a sort field and order, then reports the choice. The radio
 * buttons start from the current config. The row listeners keep one button checked in each group.
 * OK builds a new SortConfig from the checked buttons, closes the sheet and hands the config to
 * the listener. Cancel only closes the sheet, so the listener hears nothing.
 */
package dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.util.SortConfig;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

/**
 * The sort sheet of a file screen: the rows check a field (0 size, 1 name, 2 date, 3 modified
 * date) and an order (11 ascending, 12 descending); OK hands the chosen sort to the listener,
 * which keeps and applies it.
 */
public final class SortDialog {

    /** Hears the sort chosen in the sheet. */
    public interface OnSortSelectedListener {
        void onSortChanged(SortConfig sortConfig);
    }

    private SortDialog() {
    }

    public static void show(Activity activity, SortConfig current, OnSortSelectedListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dia_main_sort, null);
        RadioButton size = view.findViewById(R.id.dia_main_sort_size_r);
        RadioButton name = view.findViewById(R.id.dia_main_sort_name_r);
        RadioButton date = view.findViewById(R.id.dia_main_sort_date_r);
        RadioButton modifiedDate = view.findViewById(R.id.dia_main_sort_m_date_r);
        RadioButton ascending = view.findViewById(R.id.dia_main_sort_A_r);
        RadioButton descending = view.findViewById(R.id.dia_main_sort_D_r);
        // A null config gives -1, which leaves every field button unchecked. A stored type outside
        // 0..3 does the same.
        int type = current == null ? -1 : current.sortType;
        size.setChecked(type == 0);
        name.setChecked(type == 1);
        date.setChecked(type == 2);
        modifiedDate.setChecked(type == 3);
        int order = current == null ? -1 : current.sortOrder;
        ascending.setChecked(order == 11);
        descending.setChecked(order == 12);
        // Every field row listener gets the same four buttons in the order date, size, name,
        // modified date. The class picks which one it checks, so this argument order must match
        // their constructors.
        view.findViewById(R.id.dia_main_sort_size).setOnClickListener(new SortSizeClickListener(date, size, name, modifiedDate));
        view.findViewById(R.id.dia_main_sort_name).setOnClickListener(new SortNameClickListener(date, size, name, modifiedDate));
        view.findViewById(R.id.dia_main_sort_date).setOnClickListener(new SortDateClickListener(date, size, name, modifiedDate));
        view.findViewById(R.id.dia_main_sort_m_date).setOnClickListener(new SortModifiedDateClickListener(date, size, name, modifiedDate));
        view.findViewById(R.id.dia_main_sort_A).setOnClickListener(new SortAscClickListener(ascending, descending));
        view.findViewById(R.id.dia_main_sort_D).setOnClickListener(new SortDescClickListener(ascending, descending));
        view.findViewById(R.id.dia_main_sort_cancle).setOnClickListener(new SortCancelClickListener(dialog));
        // A fresh SortConfig is built, so the caller's current object is never changed. Its
        // starting values are the fallback for a group with nothing checked: the current type and
        // order, or 0 and 12 when current is null. For example, with current null and only
        // ascending checked, the result is type 0 and order 11.
        view.findViewById(R.id.dia_main_sort_ok).setOnClickListener(v -> {
            SortConfig chosen = new SortConfig();
            chosen.sortType = current == null ? 0 : current.sortType;
            chosen.sortOrder = current == null ? 12 : current.sortOrder;
            if (size.isChecked()) {
                chosen.sortType = 0;
            } else if (name.isChecked()) {
                chosen.sortType = 1;
            } else if (date.isChecked()) {
                chosen.sortType = 2;
            } else if (modifiedDate.isChecked()) {
                chosen.sortType = 3;
            }
            if (ascending.isChecked()) {
                chosen.sortOrder = 11;
            } else if (descending.isChecked()) {
                chosen.sortOrder = 12;
            }
            // The listener is optional; when it is null, OK only closes the sheet.
            dialog.dismiss();
            if (listener != null) {
                listener.onSortChanged(chosen);
            }
        });
        // The listeners are attached before the view goes into the sheet and the sheet is shown.
        dialog.setContentView(view);
        dialog.show();
    }
}
