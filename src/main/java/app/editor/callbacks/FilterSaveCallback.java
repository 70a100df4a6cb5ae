package app.editor.callbacks;

import org.greenrobot.eventbus.EventBus;

import events.ActionEvent;
import app.export.DebugLog;
import app.ads7.ActivityHelper;
import app.imagecache.ImageCache;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.FilterImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;

public final class FilterSaveCallback implements TipDialog.TipDialogListener {

  public final FilterImageActivity activity;

  public FilterSaveCallback(FilterImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPositive() {
    ImageCache.clear();
    DebugLog.getInstance().getClass();
    DebugLog.clear();
    ActivityHelper.showAd(this.activity);
    EventBus.getDefault().post(new ActionEvent(2));
    this.activity.finish();
    FilterImageActivity.callSuperOnBackPressed(this.activity);
  }

  @Override
  public final void onNegative() {
    WeakDialogHolder.dismissDialog();
    this.activity.saveButton.performClick();
  }
}
