// Stand-in for a myTarget SDK internal, which no registry serves: the viewability tracker's help view; it tells its listener when its visibility changes.
package com.my.target;

import android.content.Context;
import android.view.View;

public class dc_2 extends View {

    /** Hears the help view becoming visible or hidden. */
    public interface a_2 {
        void a(boolean visible);
    }

    private a_2 stateChangedListener;

    public dc_2(Context context) {
        super(context);
    }

    public void setStateChangedListener(a_2 listener) {
        stateChangedListener = listener;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (stateChangedListener != null) {
            stateChangedListener.a(visibility == View.VISIBLE);
        }
    }
}
