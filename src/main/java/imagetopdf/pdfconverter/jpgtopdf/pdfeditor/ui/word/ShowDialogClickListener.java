package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import android.view.View;

import app.analytics.AnalyticsEvents;
import model.FileItem;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import app.image.io.StringDecoder;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final WPSPreviewActivity activity;

    public ShowDialogClickListener(WPSPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!ThrottledClickListener.isRepeatedViewWithin(view.getId(), 500L)) {
            AnalyticsEvents.logEvent(this.activity, StringDecoder.decode("", ""), AnalyticsEvents.describeAdState(this.activity.currentDocument));
            try {
                FileItem fileItem = this.activity.currentDocument;
                if (fileItem != null) {
                    RenameDialog2 renameDialog2 = new RenameDialog2(this.activity, fileItem, new PreviewPathListener(this.activity));
                    renameDialog2.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
