// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: a click listener that drops a repeated click on the same view.
package lib.android.wps.viewer.util;

import android.view.View;

public abstract class a_2 implements View.OnClickListener {

    public abstract void a();

    @Override
    public void onClick(View v) {
        if (!ClickRecord.isRepeat(v == null ? 0 : v.getId(), 500L)) {
            a();
        }
    }
}
