package app.dialog;

import android.content.DialogInterface;

import app.ads3.AdRequest;

import app.image.io.StringDecoder;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import app.callback.AdCallback;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final AdRequest holder;

    public DismissListener(AdRequest appOpenAdHolder) {
        holder = appOpenAdHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AdRequest appOpenAdHolder = holder;
        StringDecoder.decode("", "");
        synchronized (SyncLock.class) {
        }
        AdCallback adCallback = appOpenAdHolder.callback;
        if (adCallback != null) {
            adCallback.onClosed();
        }
    }
}
