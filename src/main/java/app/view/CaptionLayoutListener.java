package app.view;

import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Scroller;

import lib.android.wps.system.DocumentControl;

/**
 * The touch handling of a document view: its scroll gestures move the view, and its scroller
 * runs flings. The fields are cleared when the view is disposed.
 */
public final class CaptionLayoutListener extends GestureDetector.SimpleOnGestureListener {

	public View view;
	public DocumentControl control;
	public GestureDetector detector;
	public VelocityTracker tracker;
	public Scroller scroller;
	public Handler handler;

	public CaptionLayoutListener(View view, DocumentControl control) {
		this.view = view;
		this.control = control;
		// The detector calls back into this listener, so onScroll receives the view's gestures.
		this.detector = new GestureDetector(view.getContext(), this);
		this.scroller = new Scroller(view.getContext());
		// Bound to the main looper, so posted work runs on the thread that owns the view.
		this.handler = new Handler(Looper.getMainLooper());
	}

	/** Moves the view by the scroll distance (dy below 0 goes up). */
	@Override
	public boolean onScroll(MotionEvent first, MotionEvent current, float dx, float dy) {
		// The view is cleared on dispose, and scrolls that arrive afterwards are left unconsumed.
		if (view == null) {
			return false;
		}
		// A list moves its rows with scrollListBy.
		if (view instanceof AbsListView) {
			((AbsListView) view).scrollListBy((int) dy);
		} else {
			// The int casts drop fractions of a pixel.
			view.scrollBy((int) dx, (int) dy);
		}
		return true;
	}
}
