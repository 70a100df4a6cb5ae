package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word;

import org.greenrobot.eventbus.EventBus;

import app.files.store.FileRecordStore;
import app.json.JsonHelper;

import model.FileItem;
import app.event.ItemUpdateEvent;

public final class PreviewUpdateRunnable implements Runnable {
    public final int mode;
    public final WPSPreviewActivity activity;

    public PreviewUpdateRunnable(WPSPreviewActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void run() {
        WPSPreviewActivity activity2 = activity;
        switch (mode) {
            case 0:
                {
                    String tag = WPSPreviewActivity.FILE_PATH_KEY;
                    try {
                        if (imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.extension.SystemBarKt.getSystemBarState(activity2).getKeepBarViewSize()) {
                            activity2.getWindow().getDecorView().setSystemUiVisibility(5888);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
                }
            default:
                {
                    String tag = WPSPreviewActivity.FILE_PATH_KEY;
                    FileItem fileRecord = activity2.currentDocument;
                    if (fileRecord != null) {
                        fileRecord.settingsJson = JsonHelper.setRecentTime(fileRecord.settingsJson);
                        FileRecordStore.updateRecord(activity2, fileRecord);
                        EventBus.getDefault().post(new ItemUpdateEvent(fileRecord, 3));
                    }
                    break;
                }
        }
    }
}
