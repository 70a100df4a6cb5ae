package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsEvents;
import app.image.io.ImageSelection;
import app.image.io.StringDecoder;
import app.conversion.BaseFileFragment;
import app.json.JsonHelper;
import model.FileItem;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final int actionType;
    public final BaseFileFragment.FileActionHandler callback;
    public final ProFeatureDialog dialog;
    public final FileItem item;

    public ItemMenuClickListener(BaseFileFragment.FileActionHandler fileActionHandler, FileItem itemData, ProFeatureDialog menuDialog, int actionType) {
        this.actionType = actionType;
        this.callback = fileActionHandler;
        this.item = itemData;
        this.dialog = menuDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                BaseFileFragment.FileActionHandler fileActionHandler = this.callback;
                if (fileActionHandler != null) {
                    fileActionHandler.openFile(this.item);
                }
                this.dialog.dismiss();
                return;
            case 1:
                BaseFileFragment.FileActionHandler fileActionHandler2 = this.callback;
                if (fileActionHandler2 != null) {
                    String outputPath = this.item.path;
                    final Fragment fragment = fileActionHandler2.fragment;
                    try {
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        String eventName = StringDecoder.decode("", "");
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode("", ""));
                        FileItem handlerItem = fileActionHandler2.item;
                        sb.append(AnalyticsEvents.describeAdState(handlerItem));
                        final String adState = sb.toString();
                        AnalyticsEvents.logEvent(activity, eventName, adState);

                        HighlightedMessageDialog highlightedMessageDialog = new HighlightedMessageDialog(fragment.getActivity(), handlerItem, outputPath);
                        highlightedMessageDialog.activity = fragment.getActivity();
                        highlightedMessageDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.dialog.dismiss();
                return;
            default:
                BaseFileFragment.FileActionHandler fileActionHandler3 = this.callback;
                if (fileActionHandler3 != null) {
                    final BaseFileFragment fragment2 = fileActionHandler3.fragment;
                    androidx.fragment.app.FragmentActivity activity2 = fragment2.getActivity();
                    final String eventName = StringDecoder.decode("", "");
                    String eventValue = StringDecoder.decode("", "");
                    AnalyticsEvents.logEvent(activity2, eventName, eventValue);

                    final FileItem item = this.item;
                    ImageSelection.pageListener = item;
                    if (item.encrypted) {
                        fragment2.showActionConversionDialog(item, 2);
                    } else if (JsonHelper.getSelectType(item.settingsJson) == 0) {
                        BaseFileFragment.openImageEditor(fragment2, item);
                    } else {
                        fragment2.showSizeProgress(item, "");
                    }
                }
                this.dialog.dismiss();
                return;
        }
    }
}
