package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import app.editor.callbacks.EditImageDeleteCallback;
import app.files.DialogConfig;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity.EditImageHandler;
import tracking.EventLogger;
import app.image.io.StringDecoder;
import app.analytics.AnalyticsEvents;

public final class ShowConfirmClickListener implements android.view.View.OnClickListener {
    public final EditImageHandler holder;
    public final PopupDialog dialog;

    public ShowConfirmClickListener(EditImageHandler holder, PopupDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        EditImageHandler handler = this.holder;
        String eventName = StringDecoder.decode("", "");
        String param = StringDecoder.decode("", "");
        EditImageActivity activity = handler.activity;
        int mode = AnalyticsEvents.mode;
        EventLogger.log(activity, StringDecoder.decode("", ""), eventName, param);
        
        int index = EditImageActivity.INITIAL_POSITION;
        DialogConfig config = new DialogConfig();
        config.title = activity.getResources().getString(R.string.dialog_title_delete_files);
        config.positiveText = activity.getResources().getString(R.string.ok);
        config.negativeText = activity.getResources().getString(R.string.cancel);
        
        WeakDialogHolder.showDialog(activity, config, new EditImageDeleteCallback(activity));
        this.dialog.dismiss();
    }
}
