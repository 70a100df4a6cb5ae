package app.ui.handlers;

import app.background2.AdRequestHolder;
import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;

public final class ProgressUpdateTask implements Runnable {

    public final AdRequestHolder holder;
    public final int progress;

    public ProgressUpdateTask(AdRequestHolder holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public void run() {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        ProgressDialogHelper dlg = (ProgressDialogHelper) holder.progressDialog;
        dlg.setProgressWithMessage(progress, progress + StringDecoder.decode("", ""));
    }
}
