package menu;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.preview.PreviewExitTask;
import config.MenuConfig;
import lib.pdfeditor.view.MuPDFCore;
import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PersistentDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;

/**
 * The reader menu's merge entry: hands the open document to the tools screen (PreviewExitTask
 * kind 0 asks to save pending edits first), hides the entry's "new" mark for good and closes the menu.
 */
public final class MenuOptionClickListener implements View.OnClickListener {
    /** 0 the merge entry; 3 the edit entry (reader action 3, after the save question when edits are pending). */
    public final int kind;
    public final PDFPreviewActivity.PreviewCallback owner;
    public final FileItem item;
    public final View mark;
    public final PersistentDialog dialog;

    public MenuOptionClickListener(PDFPreviewActivity.PreviewCallback owner, FileItem item, View mark,
            PersistentDialog dialog) {
        // This constructor always makes the merge entry, the only kind with a mark to hide.
        this.kind = 0;
        this.owner = owner;
        this.item = item;
        this.mark = mark;
        this.dialog = dialog;
    }

    public MenuOptionClickListener(int kind, PDFPreviewActivity.PreviewCallback owner, FileItem item,
            PersistentDialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        // Other kinds carry no mark.
        this.mark = null;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            PDFPreviewActivity activity = owner.activity;
            AnalyticsEvents.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            MuPDFCore pdfCore = activity.pdfCore;
            // With no core, or with no unsaved change and no pending export, it acts at once.
            // Otherwise action dialog 3 asks first.
            if (pdfCore == null || !(pdfCore.hasChanges() || activity.hasPendingExport)) {
                activity.deletePdf(item.path);
            } else {
                activity.showActionDialog(3, true);
            }
            // The menu closes on both paths.
            dialog.dismiss();
            return;
        }
        AnalyticsEvents.logEvent(owner.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The hand-off runs on the default executor, off the main thread.
        ExecutorManager.getDefaultExecutor().execute(new PreviewExitTask(owner, 0));
        // Turned off so the "new" mark is not shown again.
        MenuConfig.getInstance().mergeEnabled = false;
        mark.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
