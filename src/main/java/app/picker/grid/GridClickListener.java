/*
 * One View.OnClickListener serves two sheet rows, and kind picks the branch at click time. first
 * and second are untyped and cast inside, so they must be passed in the order the branch expects
 * or the cast throws ClassCastException. The favourite branch flips the flag on the FileItem in
 * place, shows a toast, posts an update event and queues further work, while the other branch
 * prints the file at item.path. The dialog is closed in every case, after the branch runs.
 */
package app.picker.grid;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import app.conversion.BaseFileFragment;
import app.dispatch.ErrorNotifier;
import app.event.ItemUpdateEvent;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProFeatureDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileOpener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import model.FileItem;

/**
 * Two rows of a file's menu sheet (BaseFileFragment). Kind 1, the star (first: the sheet's
 * FileActionHandler, second: the file): the file goes on the favourites or off them, as the star
 * shows it, and the record is saved. Kind 2 (first: the file, second: the activity): the file is
 * printed. Both close the sheet.
 */
public final class GridClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final ProFeatureDialog dialog;

    public GridClickListener(int kind, Object first, Object second, ProFeatureDialog dialog) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 falls through to the print branch.
        if (kind == 1) {
            BaseFileFragment.FileActionHandler handler = (BaseFileFragment.FileActionHandler) first;
            FileItem item = (FileItem) second;
            // Without a handler the favourite change is skipped, yet the sheet still closes below.
            if (handler != null) {
                FragmentActivity activity = handler.fragment.requireActivity();
                // The current state is decided from settingsJson, and both it and item.favorite
                // are rewritten so they agree afterwards.
                if (JsonHelper.isFavorite(item.settingsJson)) {
                    item.settingsJson = JsonHelper.setFavorite(0, item.settingsJson);
                    item.favorite = false;
                    MessageUtils.postCenterToast(activity, activity.getString(R.string.tip_has_remove_fav, activity.getString(R.string.save_as_favorite)));
                } else {
                    item.settingsJson = JsonHelper.setFavorite(1, item.settingsJson);
                    item.favorite = true;
                    MessageUtils.postCenterToast(activity, activity.getString(R.string.tip_has_add_fav, activity.getString(R.string.save_as_favorite)));
                }
                // Stamped before the event and the task below, so both carry the new time.
                item.updateTime = System.currentTimeMillis();
                EventBus.getDefault().post(new ItemUpdateEvent(item, 4));
                ThreadUtil.execute(new ErrorNotifier(2, null, item));
            }
        } else {
            FileItem item = (FileItem) first;
            FragmentActivity activity = (FragmentActivity) second;
            FileOpener.PdfPrinter.INSTANCE.printPdf(activity, activity, new File(item.path), StringDecoder.decode("", ""));
        }
        // dialog must be non-null; this runs after either branch.
        dialog.dismiss();
    }
}
