/*
 * Builds and shows a simple message dialog from a static helper. The helper inflates a layout,
 * fills in a title and content text, and wires an action view. It colours the system bars
 * according to the saved night-mode flag. The given `ConfirmListener` is handed both to the action
 * view's click listener and to a dismiss listener with code 0. Because of the dismiss listener,
 * `onConfirm` runs whenever the dialog closes, including by back press or outside touch, since
 * both are enabled.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import ui.sheet.BaseDialog;
import app.listener.ActionClickListener;
import app.prefs2.AppSettings;

public final class MessageDialog3 extends BaseDialog {

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * `string` is the title and `string2` the body text. The dialog is shown before this method
     * returns, and nothing is returned to the caller.
     */
    public static void showMessageDialog(FragmentActivity activity, String string, String string2, ConfirmListener l) {
        MessageDialog3 transitionDialog = new MessageDialog3(activity);
        View allView = LayoutInflater.from(activity).inflate(2131558536, null);
        TextView tv_title = allView.findViewById(2131363543);
        tv_title.setText(string);
        TextView tv_content = allView.findViewById(2131363542);
        tv_content.setText(string2);
        tv_title.setText(string);
        transitionDialog.setContentView(allView);
        transitionDialog.setCanceledOnTouchOutside(true);
        transitionDialog.setCancelable(true);
        ((AppCompatTextView) allView.findViewById(2131363544)).setOnClickListener(new ActionClickListener(transitionDialog, l));
        // Code 0 makes `DismissDispatcher` call `l.onConfirm()` on every dismissal, so `l` must be
        // non-null.
        transitionDialog.setOnDismissListener(new DismissDispatcher(l, 0));
        // The view is looked up through the AppCompat delegate and may be absent; it is recoloured
        // only when found.
        View has_iv = transitionDialog.getDelegate().findViewById(2131362267);
        if (has_iv != null) {
            has_iv.setBackgroundColor(activity.getApplicationContext().getResources().getColor(2131099737));
        }
        // The saved night-mode flag is passed to `setSystemBarColors` along with the two colours.
        boolean bl = AppSettings.get(activity).nightMode;
        transitionDialog.setSystemBarColors(activity.getApplicationContext().getResources().getColor(2131100515), activity.getApplicationContext().getResources().getColor(2131100512), bl, false);
        transitionDialog.show();
    }

    public MessageDialog3(Context context) {
        super(context);
    }
}
