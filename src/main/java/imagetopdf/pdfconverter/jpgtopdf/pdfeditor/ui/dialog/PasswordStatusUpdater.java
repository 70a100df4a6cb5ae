/*
 * Main-thread step, posted by PdfLoadRunnable, that shows a file's lock state on a TextView. The
 * icon and label it uses are chosen by needsPassword. When a callback is given, it is cast to
 * FileActionHandler, and that handler's fragment adapter is told that the row at actionType has
 * changed.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.conversion.BaseFileFragment.FileActionHandler;

public final class PasswordStatusUpdater implements Runnable {
    public final TextView textView;
    public final FragmentActivity context;
    public final ProFeatureDialog.Callback callback;
    public final boolean needsPassword;

    public PasswordStatusUpdater(FragmentActivity fragmentActivity, TextView textView, ProFeatureDialog.Callback callback, boolean needsPassword) {
        this.context = fragmentActivity;
        this.textView = textView;
        this.callback = callback;
        this.needsPassword = needsPassword;
    }

    @Override
    public final void run() {
        Context context = this.context;
        TextView textView = this.textView;
        // A null view means no work at all, so the adapter is not notified either.
        if (textView == null) {
            return;
        }
        if (this.callback != null) {
            // The cast assumes any non-null callback is a FileActionHandler; any other Callback
            // type throws ClassCastException.
            FileActionHandler handler = (FileActionHandler) this.callback;
            handler.fragment.adapter.notifyItemChanged(handler.actionType);
        }
        if (this.needsPassword) {
            Drawable drawable = context.getResources().getDrawable(2131231149);
            // setCompoundDrawablesRelative needs the drawable's bounds to be set, so it is sized
            // to its minimum width and height. Putting it in the relative start slot places it
            // before the text in either layout direction.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawablesRelative(drawable, null, null, null);
            textView.setText(context.getResources().getString(2131887046));
            return;
        }
        Drawable drawable2 = context.getResources().getDrawable(2131231140);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        textView.setCompoundDrawablesRelative(drawable2, null, null, null);
        textView.setText(context.getResources().getString(2131886870));
    }
}
