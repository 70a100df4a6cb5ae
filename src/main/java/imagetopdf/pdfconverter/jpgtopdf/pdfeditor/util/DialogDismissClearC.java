package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.content.DialogInterface;

import app.image.io.StringDecoder;

public final class DialogDismissClearC implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        StoragePermissions.storageDialog = null;
    }
}
