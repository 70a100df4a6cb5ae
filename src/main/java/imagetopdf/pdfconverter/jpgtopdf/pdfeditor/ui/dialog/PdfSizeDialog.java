package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import callback.PdfSizeSelectCallback;

import res.PageSizeNames;
import ui.sheet.BaseDialog;

/**
 * The page sizes of the PDF settings (0 Letter, 1 A4, 2 Legal, 3 B4, 4 B5, 5 A3, 6 A5, 7 184 x 297 mm,
 * 8 business card) as a list; a tap hands the size to the callback and closes the dialog.
 */
public final class PdfSizeDialog extends BaseDialog {
    public PdfSizeDialog(Context context, int selected, PdfSizeSelectCallback callback) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels; at density 2.0 the padding is 32 px.
        int padding = (int) (16 * density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Sizes 0 to 8 inclusive, the nine named above; a row's index is the value handed to the
        // callback.
        for (int size = 0; size <= 8; size++) {
            // A final copy for the click listener, since the loop variable keeps changing.
            final int chosen = size;
            TextView row = new TextView(context);
            row.setText(PageSizeNames.getPageSizeName(size, context));
            row.setPadding(padding, padding, padding, padding);
            // The current size is bold; a selected value outside 0..8 marks no row.
            if (size == selected) {
                row.setTypeface(Typeface.DEFAULT_BOLD);
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onSizeSelected(chosen);
                    dismiss();
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
    }
}
