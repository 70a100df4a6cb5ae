package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager;

public final class RotateDoneTask implements Runnable {
    public final RotateImageTask task;

    public RotateDoneTask(RotateImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        EdgeImageActivity activity = task.activity;
        activity.adapter.notifyItemChanged(activity.currentIndex, task.clockwise);
        activity.refreshUi();
        LoadingDialogManager.dismissDialog();
    }
}
