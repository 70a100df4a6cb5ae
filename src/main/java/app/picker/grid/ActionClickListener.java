package app.picker.grid;

import android.view.View;

import app.analytics.AnalyticsEvents;
import app.files.DialogConfig;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.PersistentDialog2;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.ActivityHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WPSPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.WordPreviewCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import app.image.io.StringDecoder;
import model.FileItem;

public final class ActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object _context;
    public final FileItem _item;
    public final Object _dialog;


    public ActionClickListener(int type, Object context, FileItem item) {
        this(context, item, null, type);
    }

    public ActionClickListener(Object context, FileItem item, Object dialog, int type) {
        this.type = type;
        this._context = context;
        this._item = item;
        this._dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (type == 0) {
            Object param1 = _dialog;
            FileItem param2 = _item;
            Object param3 = _context;
            FileListAdapter adapter = (FileListAdapter) param3;
            int viewId = v.getId();
            long threshold = 500;

            if (!ThrottledClickListener.isRepeatedViewWithin(viewId, threshold) && adapter.actionListener != null) {
                adapter.actionListener.onItemAction(param2, ((FileListAdapter.ItemViewHolder) param1).getAdapterPosition());
            }
        } else if (type == 2) {
            // The item's share icon in the file list.
            FileListAdapter adapter = (FileListAdapter) _context;
            if (adapter.actionListener != null) {
                adapter.actionListener.onItemShare(_item);
            }
        } else {
            Object param1 = _dialog;
            FileItem fileItem = _item;
            Object param3 = _context;
            ActivityHolder holder = (ActivityHolder) param3;
            String event = StringDecoder.decode("", "");
            String param = WPSPreviewActivity.FILE_PATH_KEY;
            WPSPreviewActivity activity = holder.activity;
            AnalyticsEvents.logEvent(activity, event, AnalyticsEvents.describeAdState(activity.currentDocument));
            DialogConfig dialogConfig = new DialogConfig();
            dialogConfig.title = activity.getResources().getString(2131886910);
            dialogConfig.message = activity.getResources().getString(2131886262);
            dialogConfig.buttonText = activity.getResources().getString(2131886261);

            WeakDialogHolder.showDialog(activity, dialogConfig, new WordPreviewCallback(activity, fileItem));
            ((PersistentDialog2) param1).dismiss();
        }
    }
}
