package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper;

import java.io.File;

import base.PathProvider;

public final class CleanFileTask implements Runnable {
    public CleanFileTask() {
    }

    @Override
    public void run() {
        String dir = PathProvider.getInstance().getInternalNestedDir();
        File f = new File(dir);
        ConversionManager.deleteFile(f);
    }
}
