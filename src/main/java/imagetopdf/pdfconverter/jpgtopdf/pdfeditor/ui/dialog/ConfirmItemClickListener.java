package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import filemanager.AppFileManager;
import model.IndexItemData;
import prefs.PromptPrefs;

public final class ConfirmItemClickListener implements View.OnClickListener {
    public final AppFileManager.FileActionHandler callback;
    public final FileMenuDialog dialog;
    public final IndexItemData item;
    public final View view;

    public ConfirmItemClickListener(AppFileManager.FileActionHandler fileActionHandler, IndexItemData itemData, View view, FileMenuDialog menuDialog) {
        this.callback = fileActionHandler;
        this.item = itemData;
        this.view = view;
        this.dialog = menuDialog;
    }

    @Override
    public final void onClick(View view) {
        AppFileManager.FileActionHandler fileActionHandler = this.callback;
        if (fileActionHandler != null) {
            IndexItemData itemData = this.item;
            if (itemData.encrypted) {
                fileActionHandler.fragment.showActionDialog(itemData, 4);
            } else {
                final AppFileManager fragment = fileActionHandler.fragment;
                fragment.selectedItem = itemData;
                fragment.checkAndOpen(1);
            }
            androidx.fragment.app.FragmentActivity activity = fileActionHandler.fragment.n();
            final String eventName = StringDecoder.decode("", "");
            final String eventValue = StringDecoder.decode("", "");
            AnalyticsEvents.logEvent(activity, eventName, eventValue);
        }
        PromptPrefs prefs = PromptPrefs.getInstance();
        prefs.pendingPrompt = false;
        prefs.save();
        this.view.setVisibility(8);
        this.dialog.dismiss();
    }
}
