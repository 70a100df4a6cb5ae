package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage;

public final class FinishRotateRunnable implements Runnable {
    public final RotateImageActivity.SaveHandler.SaveResultCallback loadFilterABitmapCallback;

    public FinishRotateRunnable(RotateImageActivity.SaveHandler.SaveResultCallback loadFilterABitmapCallback) {
        this.loadFilterABitmapCallback = loadFilterABitmapCallback;
    }

    @Override
    public final void run() {
        RotateImageActivity.SaveHandler.SaveResultCallback callback = loadFilterABitmapCallback;
        callback.owner.dialog.setProgressWithMessage(100, null);
        callback.owner.dialog.dismissDialog();
        callback.owner.activity.finish();
    }
}
