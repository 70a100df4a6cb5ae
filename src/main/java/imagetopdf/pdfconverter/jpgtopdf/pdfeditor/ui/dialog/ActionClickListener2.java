/*
 * Opens a bottom-sheet action row's click handling: a fixed action code picks one of two paths.
 * Codes 0 and 1 send the file item to a file-action handler's renameFile; any other code toggles
 * the favorite state through the word preview activity. Each path then dismisses the sheet.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ui.sheet.BaseDialog;
import app.conversion.BaseFileFragment.FileActionHandler;
import model.FileItem;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.ActivityHolder;

/**
 * Dispatches the selected action on an action row: passes the file item to the handler
 * when one is present, or toggles the favorite state in the word preview, then dismisses
 * the sheet.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public final BaseDialog sheet;
    public final FileItem payload;
    public final Object target;
    public final int action;

    public ActionClickListener2(Object target, FileItem payload, BaseDialog sheet, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // The action code also fixes the runtime types. For 0 and 1, target must be a
        // FileActionHandler (or null) and sheet a ProFeatureDialog. For any other code, target
        // must be an ActivityHolder and sheet a PersistentDialog2; otherwise a cast throws
        // ClassCastException.
        switch (action) {
            case 0 -> {
                FileActionHandler callback = (FileActionHandler) target;
                // A null handler only skips the rename; the sheet is still dismissed below.
                if (callback != null) {
                    callback.renameFile(payload);
                }
                ((ProFeatureDialog) sheet).dismiss();
            }
            case 1 -> {
                FileActionHandler callback = (FileActionHandler) target;
                if (callback != null) {
                    callback.renameFile(payload);
                }
                ((ProFeatureDialog) sheet).dismiss();
            }
            default -> {
                ActivityHolder holder = (ActivityHolder) target;
                AppCompatImageView amp0 = holder.activity.favoriteIcon;
                AppCompatTextView amp1 = holder.activity.favoriteLabel;
                // The activity's own favorite icon and label views are passed in, so
                // toggleFavorite can update them for this payload.
                holder.activity.toggleFavorite(payload, amp0, amp1, true);
                ((PersistentDialog2) sheet).dismiss();
            }
        }
    }

}
