package app.editor.callbacks;

import org.greenrobot.eventbus.EventBus;

import events.ActionEvent;
import app.ui.anim.ClickRunnable;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.EditImageActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.TipDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.WeakDialogHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ExecutorManager;

public final class EditImageConfirmCallback implements TipDialog.TipDialogListener {

  public final EditImageActivity activity;

  public EditImageConfirmCallback(EditImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPositive() {
    WeakDialogHolder.dismissDialog();
    EventBus.getDefault().post(new ActionEvent(5));
    this.activity.finish();
  }

  @Override
  public final void onNegative() {
    WeakDialogHolder.dismissDialog();
    int state = EditImageActivity.sharedState;
    ExecutorManager.getDefaultExecutor().execute(new ClickRunnable(this.activity, 19));
  }
}
