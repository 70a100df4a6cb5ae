package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

public final class CropFailTask implements Runnable {

    public final CropResultTask task;
    public CropFailTask(CropResultTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismissDialog();
        task.activity.finish();
    }

}
