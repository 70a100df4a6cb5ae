package app.dialog;

import android.content.DialogInterface;

import app.ads3.AdRequest;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import app.callback.AdCallback;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final AdRequest holder;

    public CancelListener(AdRequest appOpenAdHolder) {
        holder = appOpenAdHolder;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AdRequest appOpenAdHolder = holder;
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        AdCallback adCallback = appOpenAdHolder.callback;
        if (adCallback != null) {
            adCallback.onClosed();
        }
        dialogInterface.dismiss();
    }
}
