package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.conversion.BaseFileFragment;
import model.FileItem;
import prefs.PromptPrefs;

public final class ConfirmItemClickListener implements View.OnClickListener {
    public final BaseFileFragment.FileActionHandler callback;
    public final ProFeatureDialog dialog;
    public final FileItem item;
    public final View view;

    public ConfirmItemClickListener(BaseFileFragment.FileActionHandler fileActionHandler, FileItem itemData, View view, ProFeatureDialog menuDialog) {
        this.callback = fileActionHandler;
        this.item = itemData;
        this.view = view;
        this.dialog = menuDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseFileFragment.FileActionHandler fileActionHandler = this.callback;
        if (fileActionHandler != null) {
            FileItem itemData = this.item;
            if (itemData.encrypted) {
                fileActionHandler.fragment.showActionConversionDialog(itemData, 4);
            } else {
                final BaseFileFragment fragment = fileActionHandler.fragment;
                fragment.selectedItem = itemData;
                fragment.showPasswordDialog(1);
            }
            androidx.fragment.app.FragmentActivity activity = fileActionHandler.fragment.getActivity();
            final String eventName = StringDecoder.decode("", "");
            final String eventValue = StringDecoder.decode("", "");
            AnalyticsEvents.logEvent(activity, eventName, eventValue);
        }
        PromptPrefs prefs = PromptPrefs.getInstance();
        prefs.pendingPrompt = false;
        prefs.save();
        this.view.setVisibility(View.GONE);
        this.dialog.dismiss();
    }
}
