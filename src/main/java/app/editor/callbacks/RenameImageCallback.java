package app.editor.callbacks;

import app.analytics.AnalyticsEvents;
import app.export.PdfExporter;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.RenameDialog3;

public final class RenameImageCallback implements RenameDialog3.RenameCallback {

  public final FilterImageActivity activity;

  public RenameImageCallback(FilterImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRename(String str) {
    AnalyticsEvents.logEvent(
        this.activity,
        StringDecoder.decode(
            "",
            ""),
        StringDecoder.decode(
            "",
            ""));
    Image image = this.activity.imageList.get(this.activity.currentIndex);
    image.setName(str);
    this.activity.imageList.remove(this.activity.currentIndex);
    this.activity.imageList.add(this.activity.currentIndex,
        image);
    this.activity.titleView.setText(str);
    PdfExporter.saveImagesAsNew(10,
        this.activity.imageList,
        this.activity.sessionId,
        this.activity.mode);
  }
}
