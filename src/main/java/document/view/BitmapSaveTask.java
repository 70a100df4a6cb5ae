package document.view;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaveTask extends Thread {

    public final DocumentViewerBase host;
    public final Bitmap bitmap;

    public BitmapSaveTask(DocumentViewerBase host, Bitmap bitmap) {
        super();
        this.host = host;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        FileOutputStream out = null;
        super.run();
        DocumentViewerBase outer = this.host;
        if (outer.documentPath == null) {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                outer.documentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            File workingFile = new File(outer.documentPath + File.separatorChar + "tempPic");
            if (!workingFile.exists()) {
                workingFile.mkdir();
            }
            outer.documentPath = workingFile.getAbsolutePath();
        }
        File pictureFile = new File(outer.documentPath + File.separatorChar + "export_image.jpg");
        try {
            try {
                if (pictureFile.exists()) {
                    pictureFile.delete();
                }
                pictureFile.createNewFile();
                out = new FileOutputStream(pictureFile);
                Bitmap b = this.bitmap;
                if (b != null && !b.isRecycled()) {
                    b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
                if (out == null) {
                    return;
                }
            }
            try {
                out.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } catch (Throwable th) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }
}
