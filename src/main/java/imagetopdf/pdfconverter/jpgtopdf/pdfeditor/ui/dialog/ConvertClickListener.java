package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import filemanager.AppFileManager;
import filemanager.AppFileManager.FileActionHandler;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.ConvertTaskManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.PDF2WordHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import model.IndexItemData;
import prefs.DisplayPrefs;
import prefs.PromptPrefs;

public final class ConvertClickListener implements View.OnClickListener {
    public final int actionType;
    public final FileActionHandler callback;
    public final FileMenuDialog dialog;
    public final IndexItemData item;
    public final View view;

    public ConvertClickListener(FileActionHandler fileActionHandler, IndexItemData itemData, View view, FileMenuDialog menuDialog, int actionType) {
        this.actionType = actionType;
        this.callback = fileActionHandler;
        this.item = itemData;
        this.view = view;
        this.dialog = menuDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                FileActionHandler fileActionHandler = this.callback;
                IndexItemData itemData = this.item;
                View targetView = this.view;
                FileMenuDialog menuDialog = this.dialog;
                if (fileActionHandler != null) {
                    if (PDF2WordHelper.Companion.isConverting2()) {
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        // waits until the shared lock is free
                        synchronized (SyncLock.class) {
                        }
                    } else {
                        AnalyticsEvents.logEvent(fileActionHandler.fragment.n(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        if (itemData.encrypted) {
                            fileActionHandler.fragment.showActionDialog(itemData, 9);
                        } else {
                            final AppFileManager fragment = fileActionHandler.fragment;
                            fragment.selectedItem = itemData;
                            fragment.checkAndOpen(8);
                        }
                    }
                }
                DisplayPrefs displayPrefs = DisplayPrefs.getInstance();
                displayPrefs.darkMode = false;
                displayPrefs.save();
                targetView.setVisibility(8);
                menuDialog.dismiss();
                return;
            default:
                FileActionHandler fileActionHandler2 = this.callback;
                if (fileActionHandler2 != null) {
                    final AppFileManager fragment2 = fileActionHandler2.fragment;
                    final String eventName = StringDecoder.decode("", "");
                    AnalyticsEvents.logEvent(fragment2.n(), eventName, StringDecoder.decode("", ""));
                    ConvertTaskManager.reset();
                    final IndexItemData selected = this.item;
                    if (selected.encrypted) {
                        fragment2.showActionDialog(selected, 6);
                    } else {
                        ConvertTaskManager.queue.add(selected);
                        androidx.fragment.app.FragmentActivity activity = fragment2.n();
                        ToolsFilesActivity.Launcher.start(activity);
                    }
                }
                PromptPrefs.getInstance().queuePending = false;
                this.view.setVisibility(8);
                this.dialog.dismiss();
                return;
        }
    }
}
