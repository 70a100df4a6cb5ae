// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the main-thread handler that takes the reader's result and shows the document.
package lib.android.wps.system;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class l_2 extends Handler {
    public static final int MSG_LOADED = 1;
    public static final int MSG_ERROR = 2;

    public final n_2 main;

    public l_2(n_2 main, Looper looper) {
        super(looper);
        this.main = main;
    }

    @Override
    public void handleMessage(Message msg) {
        if (main.disposed) {
            return;
        }
        if (msg.what == MSG_LOADED) {
            main.showDocument((String) msg.obj);
        } else if (msg.what == MSG_ERROR && main.g != null) {
            main.g.onError(msg.arg1, (Throwable) msg.obj);
        }
    }
}
