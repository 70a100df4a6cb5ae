// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: the frame that holds the document view (its magnifier is left out).
package lib.android.wps.viewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagnifierContainer extends FrameLayout {
    public MagnifierContainer(Context context) {
        super(context);
    }

    public MagnifierContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
