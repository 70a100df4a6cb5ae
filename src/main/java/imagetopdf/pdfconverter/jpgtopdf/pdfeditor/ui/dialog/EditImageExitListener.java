package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity.EditImageHandler;
import app.image.io.StringDecoder;
import app.analytics.AnalyticsEvents;

public final class EditImageExitListener implements android.view.View.OnClickListener {
    public final EditImageHandler holder;
    public final PopupDialog dialog;

    public EditImageExitListener(EditImageHandler holder, PopupDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        EditImageHandler handler = this.holder;
        String eventName = StringDecoder.decode("", "");
        String param = StringDecoder.decode("", "");
        EditImageActivity activity = handler.activity;
        AnalyticsEvents.logAction(activity, eventName, param);
        
        String mode = StringDecoder.decode("", "");
        int index = EditImageActivity.INITIAL_POSITION;
        activity.renameImage(mode);
        
        this.dialog.dismiss();
    }
}
