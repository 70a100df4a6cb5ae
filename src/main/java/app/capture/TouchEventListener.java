/*
 * A touch listener that returns the result of F7_2.a, so that method decides whether the event is
 * consumed.
 */
package app.capture;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.F7_2;

public final class TouchEventListener implements View.OnTouchListener {
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		return F7_2.a(view, motionEvent);
	}
}
