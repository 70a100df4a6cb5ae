// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: a click listener that drops a repeated click on the same view.
package lib.android.wps.viewer.util;

import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public abstract void onNoDoubleClick();

    @Override
    public void onClick(View v) {
        if (!ClickRecord.isRepeat(v == null ? 0 : v.getId(), 500L)) {
            onNoDoubleClick();
        }
    }
}
