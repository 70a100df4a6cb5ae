package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

public final class SaveFailTask implements Runnable{

    public final SaveResultTask task;
    public SaveFailTask(SaveResultTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismissDialog();
        task.activity.finish();
    }
}
