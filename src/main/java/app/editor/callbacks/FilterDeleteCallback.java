package app.editor.callbacks;

import app.analytics.AnalyticsEvents;
import app.export.DebugLog;
import app.export.PdfExporter;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;

public final class FilterDeleteCallback implements TipDialog.TipDialogListener {

  public final FilterImageActivity activity;

  public FilterDeleteCallback(FilterImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPositive() {}

  @Override
  public final void onNegative() {
    String eventName = StringDecoder.decode(
        "",
        "");
    String eventValue = StringDecoder.decode(
        "",
        "");
    FilterImageActivity filterImageActivity = this.activity;
    AnalyticsEvents.logEvent(filterImageActivity, eventName, eventValue);
    try {
      if (this.activity.mode == 11) {
        DebugLog.getInstance().getClass();
        DebugLog.clear();
        this.activity.finish();
        WeakDialogHolder.dismissDialog();
        return;
      }
      StringDecoder.decode(
          "",
          "");
      StringDecoder.decode(
          "",
          "");
      this.activity.imageList.size();
      StringDecoder.decode(
          "",
          "");
      if (this.activity.imageList.size() - 1 <= 0) {
        this.activity.currentIndex = 0;
        DebugLog.getInstance().getClass();
        DebugLog.clear();
        this.activity.finish();
        WeakDialogHolder.dismissDialog();
        return;
      }
      this.activity.imageList.remove(this.activity.currentIndex);
      if (this.activity.currentIndex >= this.activity.imageList.size()) {
        this.activity.currentIndex = this.activity.imageList.size() - 1;
      }
      StringDecoder.decode(
          "",
          "");
      StringDecoder.decode(
          "",
          "");
      this.activity.imageList.size();
      StringDecoder.decode(
          "",
          "");
      if (LocaleManager.isContextRtl(this.activity)) {
        this.activity.pageCounter.setText(this.activity.imageList.size() + StringDecoder.decode("", "") + (this.activity.currentIndex + 1));
      } else {
        this.activity.pageCounter.setText((this.activity.currentIndex + 1) + StringDecoder.decode("", "") + this.activity.imageList.size());
      }
      StringDecoder.decode(
          "",
          "");
      StringDecoder.decode(
          "",
          "");
      this.activity.imageList.size();
      StringDecoder.decode(
          "",
          "");
      this.activity.viewPager.setCurrentItem(this.activity.currentIndex);
      this.activity.titleView.setText(this.activity.imageList.get(this.activity.currentIndex).getName());
      this.activity.pageAdapter.updateFilterImages(this.activity.imageList,
          this.activity.filterAdapter.filters.get(this.activity.filterAdapter.selectedPosition).getFilterType());
      this.activity.filterAdapter.setBmp(this.activity.imageList.get(this.activity.currentIndex));
      PdfExporter.saveImagesAsNew(10,
          this.activity.imageList,
          this.activity.sessionId,
          this.activity.mode);
      WeakDialogHolder.dismissDialog();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
