package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.conversion.BaseFileFragment.FileActionHandler;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils3;
import model.FileItem;

public final class FileMenuClickListener implements View.OnClickListener {
    public final int actionType;
    public final FileActionHandler callback;
    public final ProFeatureDialog dialog;
    public final FileItem item;

    public FileMenuClickListener(FileActionHandler fileActionHandler, FileItem itemData, ProFeatureDialog menuDialog, int actionType) {
        this.actionType = actionType;
        this.callback = fileActionHandler;
        this.item = itemData;
        this.dialog = menuDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                FileActionHandler fileActionHandler = this.callback;
                if (fileActionHandler != null) {
                    fileActionHandler.openFile(this.item);
                }
                this.dialog.dismiss();
                return;
            case 1:
                FileItem itemData = this.item;
                FileActionHandler fileActionHandler2 = this.callback;
                if (fileActionHandler2 != null) {
                    Fragment fragment = fileActionHandler2.fragment;
                    try {
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        String eventName = StringDecoder.decode("", "");
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode("", ""));
                        final String adState = AnalyticsEvents.describeAdState(itemData);
                        sb.append(adState);
                        AnalyticsEvents.logEvent(activity, eventName, sb.toString());
                        FileUtils3.openFile(fragment.getActivity(), new File(itemData.path));
                        AnalyticsEvents.logShareResult(fragment.getActivity(), itemData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.dialog.dismiss();
                return;
            default:
                FileActionHandler fileActionHandler3 = this.callback;
                if (fileActionHandler3 != null) {
                    FileItem selected = this.item;
                    fileActionHandler3.fragment.performConversionOrLaunch(selected, fileActionHandler3.actionType);
                }
                this.dialog.dismiss();
                return;
        }
    }
}
