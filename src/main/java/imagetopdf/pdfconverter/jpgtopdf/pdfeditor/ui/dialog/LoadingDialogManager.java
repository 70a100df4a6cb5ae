package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.image.io.StringDecoder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

public final class LoadingDialogManager {

    public static PdfReaderView loadingDialog;

    public static void dismissDialog() {
        try {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            // waits until the shared lock is free
            synchronized (SyncLock.class) {
            }
            PdfReaderView baseDialog = loadingDialog;
            if (baseDialog != null) {
                baseDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isDialogShowing() {
        try {
            PdfReaderView baseDialog = loadingDialog;
            if (baseDialog != null) {
                return baseDialog.isShowing();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            e.getMessage();
            return true;
        }
    }

    public static void showDialog(Context context) {
        try {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            // waits until the shared lock is free
            synchronized (SyncLock.class) {
            }
            dismissDialog();
            PdfReaderView baseDialog = new PdfReaderView(context, 2131951929);
            baseDialog.context = context;
            loadingDialog = baseDialog;
            baseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override // android.content.DialogInterface.OnDismissListener
                public final void onDismiss(DialogInterface dialogInterface) {
                    LoadingDialogManager.loadingDialog = null;
                }
            });
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
