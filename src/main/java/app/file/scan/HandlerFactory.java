package app.file.scan;

import android.os.Handler;
import android.os.HandlerThread;

import app.functional.Function0;
import app.image.io.StringDecoder;

public final class HandlerFactory implements Function0 {

    @Override
    public final Object invoke() {
        final HandlerThread ht = new HandlerThread(
                StringDecoder.decode("", ""));
        ht.start();
        final Handler h = new Handler(ht.getLooper());
        return h;
    }
}
