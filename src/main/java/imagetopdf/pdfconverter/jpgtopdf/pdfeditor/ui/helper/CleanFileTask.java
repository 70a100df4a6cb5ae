package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import java.io.File;

import app.image.io.StorageHelper;

public final class CleanFileTask implements Runnable {
    public CleanFileTask() {
    }

    @Override
    public void run() {
        String dir = StorageHelper.getInstance().getInternalNestedDir();
        File f = new File(dir);
        ConversionManager.deleteFile(f);
    }
}
