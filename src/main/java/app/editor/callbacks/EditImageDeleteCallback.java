package app.editor.callbacks;

import app.analytics.AnalyticsEvents;
import app.export.DebugLog;
import app.image.io.StringDecoder;
import tracking.EventLogger;
import app.preview.DispatchRunnable;

import android.content.Intent;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.adapter.CropImageAdapter;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;

import java.util.ArrayList;

public final class EditImageDeleteCallback implements TipDialog.TipDialogListener {

  public final EditImageActivity activity;

  public EditImageDeleteCallback(EditImageActivity activity) {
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
    EditImageActivity editImageActivity = this.activity;
    int defaultMode = AnalyticsEvents.DEFAULT_MODE;
    EventLogger.log(
        editImageActivity,
        StringDecoder.decode(
            "",
            ""),
        eventName,
        eventValue);
    WeakDialogHolder.dismissDialog();
    this.activity.isSaved = false;
    if (this.activity.hasCurrentImage()) {
      this.activity.images.remove(this.activity.currentPosition);
      StringDecoder.decode("", "");
      StringDecoder.decode(
          "",
          "");
      StringDecoder.decode("", "");
      StringDecoder.decode(
          "",
          "");
      this.activity.images.size();
      if (this.activity.images.size() > 0) {
        if (this.activity.currentPosition >= this.activity.images.size()) {
          this.activity.currentPosition = this.activity.images.size() - 1;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.activity.images);
        this.activity.thumbnailAdapter.updateImages(
            arrayList,
            this.activity.currentPosition);
        CropImageAdapter adapter = this.activity.pagerAdapter;
        adapter.images.clear();
        adapter.images.addAll(arrayList);
        adapter.notifyDataSetChanged();
        if (LocaleManager.isContextRtl(this.activity)) {
          this.activity.pageIndicator.setText(
              arrayList.size() + StringDecoder.decode("", "") + (this.activity.currentPosition + 1));
        } else {
          this.activity.pageIndicator.setText(
              (this.activity.currentPosition + 1) + StringDecoder.decode("", "") + arrayList.size());
        }
        this.activity.viewPager.setCurrentItem(this.activity.currentPosition);
        this.activity.titleText.setText(((Image) arrayList.get(this.activity.currentPosition)).getName());
        this.activity.saveStateAction(18);
      } else {
        WeakDialogHolder.dismissDialog();
        if (this.activity.sourceType == 3) {
          this.activity.finish();
        } else {
          ExecutorManager.getDefaultExecutor().execute(new DispatchRunnable(
              this.activity, 19));
          Intent intent = new Intent(this.activity, MainActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          this.activity.startActivity(intent);
          this.activity.finish();
        }
        DebugLog.getInstance().getClass();
        DebugLog.clear();
      }
    }
  }
}
