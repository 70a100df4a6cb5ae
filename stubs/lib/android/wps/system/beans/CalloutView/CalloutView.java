// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the view that draws callouts (ink) over a page.
package lib.android.wps.system.beans.CalloutView;

import android.content.Context;
import android.view.View;

import lib.android.wps.system.f_2;

public class CalloutView extends View {
    public f_2 controller;

    public CalloutView(Context context, f_2 controller) {
        super(context);
        this.controller = controller;
    }
}
