// Stand-in for com.bin.Hook777, which no registry serves: the Application base class of PdfApplication; it hooks nothing.
package com.bin;

import android.app.Application;

public class Hook777 extends Application {
    public Hook777(int flags) {
        super();
    }
}
