package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

public final class CropFinishTask implements Runnable {

    public final CropResultTask task;
    public CropFinishTask(CropResultTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismissDialog();
        task.activity.finish();
    }
}
