package gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.DeleteTouchListener;

/**
 * Scales, rotates and moves a view around its center while a single pointer drags it.
 */
public final class TwoFingerGestureDetector {
	
	public final TouchListenerBase.GestureCallback callback;
	
	/* Pointer ID being tracked */
	public int pointerId;
	
	// Vector from the view center to the current pointer position.
	public final ScratchPointF vector;
	
/*
	@param cb holds the start state of the gesture
*/
	public TwoFingerGestureDetector(final TouchListenerBase.GestureCallback cb) {
		callback = cb;
		vector = new ScratchPointF();
	}
	
	/* Length of the start vector, -1 when not computed yet */
	public float startLength;
	/* Length of the current vector, -1 when not computed yet */
	public float currentLength;
	
	/** X of the vector from the view center to the pointer when the gesture started */
	public float startDx;
	/** Y of the vector from the view center to the pointer when the gesture started */
	public float startDy;
	/** X of the vector from the view center to the current pointer */
	public float currentDx;
	/** Y of the vector from the view center to the current pointer */
	public float currentDy;
	
	/* Midpoint between the view center and the current pointer in x */
	public float focusX;
	/* Midpoint between the view center and the current pointer in y */
	public float focusY;
	
	/*
	 * Ratio of the current length to the start length, -1 when not computed yet.
	 */
	public float scaleFactor;
	
	/*
	 * Whether a gesture is in progress.
	 */
	public boolean started;
	
	/** Set when the tracked pointer is not the first pointer of the events. */
	public boolean invalid;
	
	/** MotionEvent of the latest update */
	public MotionEvent previousEvent;
	
	/** Initial MotionEvent when the gesture starts */
	public MotionEvent startEvent;
	
	
	
	/**
	 * Get the length between the pointer and the view center when the gesture
	 * was started.
	 * @return The starting length.
	 */
	public final float getStartLength() {
		if (startLength == -1) {
			startLength = (float) Math.sqrt((startDx * startDx) + (startDy * startDy));
		}
		
		return startLength;
	}
	
	/*
	 * Get the absolute scale factor of the gesture.
	 * This is the distance of the pointer from the view center 'now' versus
	 * when it first touched down
	 * @return The scale factor
	 */
		public final float getScaleFactor() {
			if (scaleFactor == -1 && getStartLength() != 0) {
				if (currentLength == -1) {
					currentLength = (float) Math.sqrt((currentDx * currentDx) + (currentDy * currentDy));
				}
		
				scaleFactor = currentLength / getStartLength();
			}
		
			return scaleFactor;
		}
		
		public final boolean handleMove(final View view,final MotionEvent mEvent) {
			final int action = mEvent.getActionMasked();
			boolean rv = false;

			if (action == MotionEvent.ACTION_DOWN) {
				reset();
			}

			if (!invalid) {
				rv = true;
				
				if (started) {

					switch (action) {
					case MotionEvent.ACTION_DOWN:
						reset();
						break;

					case MotionEvent.ACTION_UP:
						reset();
						break;

					case MotionEvent.ACTION_MOVE: {
						updateVectors(view,mEvent);
						if (invalid) {
							break;
						}

						final float scale;
						final boolean scaleEnabled;

						final DeleteTouchListener listener=callback.previewHolder;
						if (getScaleFactor() < 1.0f) {
							// Stop shrinking once either side is down to four paddings
							if (view.getWidth() * view.getScaleX() <=
									((listener.activity.signatureView != null
											? listener.activity.signatureView.getDefaultPadding()
											: 40) * 4)
									||
									view.getHeight() * view.getScaleY() <=
											((listener.activity.signatureView != null
													? listener.activity.signatureView.getDefaultPadding()
													: 40) * 4)
								) {

								scaleEnabled = false;
							} else {
								scaleEnabled = true;
							}
						} else {
							scaleEnabled = true;
						}
						scale = scaleEnabled ? getScaleFactor() : 0.0f;

						final int flags = ScratchPointF.FLAG_NONE;

						// Normalize the start vector so we only get
						// the angular part
						final PointF focusPoint = callback.focusPoint;
						final float focusLength = (float) Math.sqrt(
								(focusPoint.x * focusPoint.x) + (focusPoint.y * focusPoint.y)
						);
						focusPoint.x /= focusLength;
						focusPoint.y /= focusLength;

						// Normalize the vector as well so we only get
						// the angular part
						final float len = (float) Math.sqrt((vector.x * vector.x) + (vector.y * vector.y));
						vector.x = vector.x / len;
						vector.y = vector.y / len;

						// Get angle between the two vectors in degrees
						// relative to the view's local origin
						final float degRot = (float) ((Math.atan2(vector.y, vector.x)
								- Math.atan2(focusPoint.y, focusPoint.x))
								* (180 / Math.PI));

						// Get the amount to translate the x and the y
						final float translateX = focusX - callback.focusX;
						final float translateY = focusY - callback.focusY;

						try {
							TouchListenerBase.setPivotPreservingPosition(view, callback.focusX, callback.focusY);
							TouchListenerBase.translateWithinBounds(view, translateX, translateY);
							if (scaleEnabled) {
								final float scaled = Math.max(0.4f, Math.min(10.0f, view.getScaleX() * scale));
								view.setScaleX(scaled);
								view.setScaleY(scaled);
							}
							float currentRotation = view.getRotation() + degRot;
							if (currentRotation > 180f) {
								currentRotation -= 360f;
							} else if (currentRotation < -180f) {
								currentRotation += 360f;
							}
							view.setRotation(currentRotation);
						} catch (final Exception e) {
							e.printStackTrace();
						}
						break;
					}
					case MotionEvent.ACTION_CANCEL:
						reset();
						break;
					}
				} else {

					switch (action) {
					case MotionEvent.ACTION_DOWN:
						if (startEvent != null) {
							startEvent.recycle();
						}
						startEvent = MotionEvent.obtain(mEvent);
						pointerId = mEvent.getPointerId(mEvent.getActionIndex());
						updateVectors(view,mEvent);
						// Remember the start state of the gesture
						callback.focusX = focusX;
						callback.focusY = focusY;
						callback.focusPoint.set(vector);
						started = true;
						break;

					case MotionEvent.ACTION_UP:
						reset();
						break;
					}
				}


			}

			return rv;
		}
		/**
		 * Resets the state of the gesture
		 */
		public final void reset() {
			
			if (startEvent != null) {
				startEvent.recycle();
				startEvent = null;
			}
			if (previousEvent != null) {
				previousEvent.recycle();
				previousEvent = null;
			}
			
			started = false;
			pointerId = -1;
			invalid = false;
		}
		
		/*
			Updates the start and current vectors from the view center to the tracked pointer.
		 */
		public final void updateVectors(final View view,final MotionEvent event) {
			try {
				
				final PointF vector = this.vector;
				
				if (previousEvent != null) {
					previousEvent.recycle();
				}
				previousEvent = MotionEvent.obtain(event);
				
				currentLength = -1;
				startLength = -1;
				scaleFactor = -1;
				vector.set(0, 0);
				
				// Grab the pointer's index rather than the
				// index of the event's action.
				final int prevIndex = startEvent.findPointerIndex(pointerId);
				
				final int index = event.findPointerIndex(pointerId);
				
				// Only the first pointer of both events is tracked
				if (prevIndex != 0 || index != 0) {
					invalid = true;
					return;
				}
				
				final float px1 = view.getWidth() / 2.0f;
				final float py1 = view.getHeight() / 2.0f;
				final float vx1 = startEvent.getX(prevIndex);
				final float vy1 = startEvent.getY(prevIndex);
				
				final float px2 = view.getWidth() / 2.0f;
				final float py2 = view.getHeight() / 2.0f;
				final float vx2 = event.getX(index);
				final float vy2 = event.getY(index);
				
				vector.set(vx2 - px2, vy2 - py2);
				
				startDx = vx1 - px1;
				startDy = vy1 - py1;
				
				currentDx = vx2 - px2;
				currentDy = vy2 - py2;
				
				focusX = px2 + (0.5f * (vx2 - px2));
				focusY = py2 + (0.5f * (vy2 - py2));
				
				final long eventTime = event.getEventTime();
				final long prevEventTime = startEvent.getEventTime();
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}

	/* Base type of the gesture callback. */
	public static class Callback {
		
	}

}
