package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager;

/**
 * 功能：显示加载对话框任务
 */
public final class DialogShowTask implements Runnable {
    public final ImportImageActivity activity;

    public DialogShowTask(ImportImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoadingDialogManager.showDialog(this.activity);
    }
}
