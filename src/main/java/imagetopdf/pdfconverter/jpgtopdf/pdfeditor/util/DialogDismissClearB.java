package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util;

import android.content.DialogInterface;

import app.image.io.StringDecoder;

public final class DialogDismissClearB implements DialogInterface.OnDismissListener {

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        StoragePermissions.settingsDialog = null;
    }
}
