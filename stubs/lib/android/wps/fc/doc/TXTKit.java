// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: reads a plain-text file on a thread of its own and shows it.
package lib.android.wps.fc.doc;

import lib.android.wps.system.e_2;
import lib.android.wps.system.l_2;
import lib.android.wps.system.n_2;

public class TXTKit {
    private static final TXTKit INSTANCE = new TXTKit();

    public static TXTKit instance() {
        return INSTANCE;
    }

    public void readText(n_2 main, l_2 handler, String path) {
        new e_2(main, handler, path, null).start();
    }
}
