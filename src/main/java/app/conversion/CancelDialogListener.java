package app.conversion;

import android.content.DialogInterface;

import app.events.RefreshEvent;
import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import org.greenrobot.eventbus.EventBus;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {}
        EventBus.getDefault().post(new RefreshEvent(true));
    }
}
