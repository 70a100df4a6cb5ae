package app.crash;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDialogListener implements DialogInterface.OnKeyListener {

    public final CrashHost holder;

    public BackKeyDialogListener(CrashHost holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    public final AlertDialog dialog;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Dialog dlg = dialog;
            if (dlg != null) {
                dlg.dismiss();
            }
            holder.activity.finish();
            return true;
        }
        return false;
    }
}
