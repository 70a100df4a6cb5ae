package app.ui.handlers;

import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.EdgeImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog2;

public final class EdgeImageRenameListener implements RenameDialog2.NameListener {

    public final EdgeImageActivity activity;

    public EdgeImageRenameListener(EdgeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRenamed(String newName, String path) {
        activity.renamed = true;
        CaptureImageFile file = activity.captureFiles.get(activity.currentIndex);
        file.setFileName(newName);
        activity.captureFiles.remove(activity.currentIndex);
        activity.captureFiles.add(activity.currentIndex, file);
        activity.titleView.setText(newName);
        activity.refreshUi();
        if (activity.fromCamera) {
            AnalyticsEvents.logCameraEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            AnalyticsEvents.logImportEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onNameChosen(String filePath) {
        // the page is renamed in place; no file is chosen here
    }
}
