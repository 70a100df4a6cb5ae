package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.files.DialogConfig;

public final class WeakDialogHolder {

    public static WeakReference<TipDialog> tipDialogRef;

    public static void showDialog(Context context, DialogConfig config, TipDialog.TipDialogListener listener) {
        try {
            dismissDialog();
            TipDialog alertDialog = new TipDialog(context, config, listener);
            tipDialogRef = new WeakReference<>(alertDialog);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDialog() {
        try {
            WeakReference<TipDialog> weakReference = tipDialogRef;
            if (weakReference != null && weakReference.get() != null) {
                tipDialogRef.get().dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
