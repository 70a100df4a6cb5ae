/*
 * A full-width dialog anchored to the bottom of the screen, showing three text views whose text
 * comes from a `DialogConfig`. The bottom text view dismisses the dialog when clicked. The caller
 * must set `options`, `cancelable` and `canceledOnTouchOutside` before the dialog is first shown,
 * because `onCreate` reads all three then.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.files.DialogConfig;

public final class BottomMenuDialog extends Dialog {

    /**
     * Read once in `onCreate`, so changing it after the dialog is created has no effect.
     */
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    /**
     * Must be non-null by the time `onCreate` runs; it is dereferenced there with no check.
     */
    public DialogConfig options;

    public BottomMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131558507);
        this.setCancelable(this.cancelable);
        this.setCanceledOnTouchOutside(this.canceledOnTouchOutside);

        // The window is stretched to the full width and wrapped in height, so the content sits as
        // a strip along the bottom edge.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        final TextView top = findViewById(2131362390);
        // An empty or null title leaves whatever text the layout already gives this view; the same
        // rule holds for the message and the button text below.
        if (!TextUtils.isEmpty((String) this.options.title)) {
            top.setText((String) this.options.title);
        }

        final TextView center = findViewById(2131362388);
        if (!TextUtils.isEmpty((String) this.options.message)) {
            center.setText((String) this.options.message);
        }

        TextView bottom = findViewById(2131362389);
        if (!TextUtils.isEmpty((String) this.options.buttonText)) {
            bottom.setText((String) this.options.buttonText);
        }

        // The bottom text view acts as the close button; `DismissClickListener6` only dismisses
        // the dialog.
        bottom.setOnClickListener(new DismissClickListener6(this));
    }
}
