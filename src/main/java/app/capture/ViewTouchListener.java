/*
 * A touch listener whose consumed-or-not answer for each view and event comes entirely from
 * Xb_2.a.
 */
package app.capture;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Xb_2;

public final class ViewTouchListener implements View.OnTouchListener {
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		return Xb_2.a(view, motionEvent);
	}
}
