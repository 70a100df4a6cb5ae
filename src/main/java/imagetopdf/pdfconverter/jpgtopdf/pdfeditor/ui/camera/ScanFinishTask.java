package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera;

public final class ScanFinishTask implements Runnable{

    public final ScanResultTask task;
    public ScanFinishTask(ScanResultTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismissDialog();
        task.activity.finish();
    }
}
