package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

public final class SaveFinishTask implements Runnable {

    public final SaveResultTask task;
    public SaveFinishTask(SaveResultTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismissDialog();
        task.activity.finish();
    }
}
